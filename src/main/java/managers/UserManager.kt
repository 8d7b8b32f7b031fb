package managers

import app.session.UserProfileRepository
import core.result.Result
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.remote.models.user.User

/** The signed-in user's profile, as the older view models ask for it. */
class UserManager(private val userProfileRepository: UserProfileRepository) {

    /** The profile as it is stored, each time it changes; null while there is none. */
    fun user(): Flow<User?> = userProfileRepository.observeUserProfile()

    /** The profile, from the backend when it is not stored yet. */
    suspend fun getUser(): Result<User?> = userProfileRepository.getUserProfileSuspend()

    /** Whether nobody is signed in on this device: there is no profile. */
    fun isGuest(): Boolean = !userProfileRepository.hasUserProfile()
}
