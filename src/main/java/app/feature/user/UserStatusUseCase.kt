/*
 * Reports the user as active only when the profile loads, is non-null and has isPortuguesePhone
 * set to true; a failed load rethrows its error.
 */
package app.feature.user

import app.navigation.screens.BaseViewModel
import app.session.UserProfileRepository

class UserStatusUseCase(
    private val userManager: UserProfileRepository,
) : BaseViewModel() {

    suspend fun isUserActive(): Boolean {
        return userManager.getUserProfileSuspend().getOrThrow()?.isPortuguesePhone == true
    }
}
