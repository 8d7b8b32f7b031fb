/*
 * Fronts user-profile and account operations for callers, delegating to a profile agent, a
 * preferences syncer, a token repository and a local key store, and calling the remote service
 * only for checkAccount. Most suspend operations go through runSuspendCatchingAlt or
 * runSuspendCatching, so callers get the wrapped outcome, while checkAccount throws the service
 * error instead. The two blocking readers use runBlocking to read the stored profile or refresh it
 * synchronously. Observers expose the agent's profile flow, either deduplicated or gated on the
 * token stream so it yields null while the refresh token is empty.
 */
package app.session

import android.graphics.Bitmap
import api.RemoteService
import app.auth.OAuthTokenRepository
import app.cache.UserKey
import app.coupons.PreferencesSyncer
import app.coupons.UserProfileAgent
import app.retrofit.errors.ApiResult
import core.result.runSuspendCatching
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.user.User

class UserProfileRepository(
    private val service: RemoteService,
    private val userProfileAgent: UserProfileAgent,
    private val oAuthTokensAgent: OAuthTokenRepository,
    private val userProfileLocalDataProvider: UserKey,
    private val communicationPreferencesAgent: PreferencesSyncer
) {

    suspend fun syncUserProfile() = runSuspendCatchingAlt {
        userProfileAgent.sync()
    }

    /**
     * Unlike the other suspend methods this one is not wrapped: an error result is rethrown as its
     * exception, and a success yields Unit.
     */
    suspend fun checkAccount(email: String) = when (val apiResult = service.checkAccount(email)) {
        is ApiResult.ApiResultError -> throw apiResult.exception
        is ApiResult.ApiResultSuccess -> Unit
    }

    suspend fun clearUserProfile() = runSuspendCatchingAlt {
        userProfileAgent.clear()
    }
    
    /**
     * Blocks the calling thread until the local provider loads; a missing entry gives null, and
     * any stored value is cast to User.
     */
    fun getUserProfile(): User? = runBlocking {
        userProfileLocalDataProvider.load()?.value as User?
    }

    suspend fun getUserProfileSuspend() = runSuspendCatching {
        userProfileAgent.refresh(Unit)
    }

    suspend fun getCommunicationPreferences() = runSuspendCatchingAlt {
        communicationPreferencesAgent.refresh(Unit)
    }

    /**
     * Consecutive equal profiles are dropped, so collectors see only changes.
     */
    fun observeUserProfile(): Flow<User?> = userProfileAgent
        .observe(Unit)
        .distinctUntilChanged()

    /**
     * Blocks while the agent refreshes, then returns the profile's userId, or null when the
     * refresh yields no profile.
     */
    fun getUserEmail() = runBlocking {
        userProfileAgent
            .refresh(Unit)
            ?.userId
    }

    // Follows the profile only while a refresh token is present, otherwise stays on null.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeUserProfileWithTokens(): Flow<User?> = oAuthTokensAgent
        .observe(Unit)
        .transformLatest { tokens ->
            if (tokens.refreshToken.isNotEmpty()) {
                // transformLatest cancels this inner collection whenever a new token value
                // arrives, so an empty refresh token switches to the null branch at once.
                emitAll(userProfileAgent.observe(Unit))
            } else {
                // A new state flow emits null once and never completes, which keeps this branch
                // suspended until the next token emission replaces it.
                emitAll(MutableStateFlow(null))
            }
        }

    fun hasUserProfile() = userProfileAgent.hasProfile()

    /**
     * The wrapped result is discarded, so the caller receives Unit, unlike clearUserProfile.
     */
    suspend fun clearUserProfileCache() {
        runSuspendCatchingAlt {
            userProfileAgent.clearCache()
        }
    }

    suspend fun updateBirthDate(date: LocalDate?) = runSuspendCatchingAlt {
        userProfileAgent.updateBirthDate(date)
    }

    suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences) = runSuspendCatchingAlt {
        communicationPreferencesAgent.syncPreferences(preferences)
    }

    suspend fun updatePhone(phone: String) = runSuspendCatchingAlt {
        // The second argument is fixed to false for every phone update made through this class.
        userProfileAgent.updatePhone(phone, false)
    }

    suspend fun updateName(firstName: String, lastName: String) = runSuspendCatchingAlt {
        userProfileAgent.updateName(firstName, lastName)
    }

    suspend fun updateAddress(address: String) = runSuspendCatchingAlt {
        userProfileAgent.updateAddress(address)
    }

    suspend fun updateAvatar(avatar: Bitmap) = runSuspendCatchingAlt {
        userProfileAgent.updateAvatar(avatar)
    }

    suspend fun deleteAvatar() = runSuspendCatchingAlt {
        userProfileAgent.deleteAvatar()
    }

    suspend fun updateLanguage(email: String) = runSuspendCatchingAlt {
        userProfileAgent.updateAddress(email)
    }
}
