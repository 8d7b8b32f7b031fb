package pt.bravitra.app.presentation.landing.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.OAuthTokenRepository
import app.coupons.DalmedexAgent
import app.navigation.screens.BaseViewModel
import app.navigation.screens.HomeScreen
import app.session.AppDataSyncer
import app.session.LoginSession
import app.session.UserProfileRepository
import app.log.Logger
import errors.ErrorEvents
import eventbus.AppEventBus
import events.NavigationEvent
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import lock.LockManager
import navigation.LinkEvent
import navigation.TabEvent
import pt.bravitra.app.data.managers.NullRefreshTokenException
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException

/**
 * Where the app opens: the first tabs for a user who has not signed in, the lock for a signed-in
 * user whose app has locked, and home otherwise. The answer goes out on [AppEventBus]. A signed-in
 * user's data is synced first, so the screens read it from the backend again. Started for a reset
 * (EXTRA_FOR_RESET: the backend refused the session, or the user logged out), it first ends the
 * stored session: the user's profile, PIN and tokens.
 */
class SplashViewModel(
    stateHandle: SavedStateHandle,
    private val userManager: UserProfileRepository,
    private val loginSession: LoginSession,
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val dalmedexAgent: DalmedexAgent,
    private val appDataSyncer: AppDataSyncer,
) : BaseViewModel() {

    /** No answer of the backend marks this version of the app as one that may no longer run. */
    val isBrokenVersion: Boolean get() = false

    val isAppLocked: Boolean get() = LockManager.isLocked

    var isWalkthroughCompleted = false
        private set

    /** Started by a restart for a refused session or a logout (EXTRA_FOR_RESET). */
    private val isReset = stateHandle.get<Boolean>(EXTRA_FOR_RESET) == true

    /**
     * The session was refused: the restart that follows (BraviTraApp.handleError) opens the splash
     * that routes, so this one, unless it is that splash, routes nowhere.
     */
    val leavesRouting: Boolean
        get() = !isReset &&
            ErrorEvents.errors().value.let { it is InvalidGrantException || it is NullRefreshTokenException }

    fun fetchResources() {
        viewModelScope.launch {
            if (isReset) {
                userManager.clearUserProfile()
                loginSession.clearSession()
                // Without a refresh token, a refused refresh is no longer reported (no restart again).
                oAuthTokenRepository.clear()
            }
            isWalkthroughCompleted = WALK_THROUGH in dalmedexAgent.fetch(Unit)
            if (userManager.hasUserProfile()) {
                runCatching { appDataSyncer.syncAll() }.onFailure { Logger.logWarningThrowable(it) }
            }
            // A splash ended meanwhile (a restart cleared its task) routes no more.
            ensureActive()
            if (leavesRouting) return@launch
            AppEventBus.navigate(
                when {
                    !userManager.hasUserProfile() -> TabEvent()
                    isAppLocked -> LinkEvent()
                    else -> NavigationEvent(HomeScreen.INSTANCE, null)
                }
            )
        }
    }

    private companion object {
        const val WALK_THROUGH = "KEY_FOR_WALK_THROUGH"
        const val EXTRA_FOR_RESET = "EXTRA_FOR_RESET"
    }
}
