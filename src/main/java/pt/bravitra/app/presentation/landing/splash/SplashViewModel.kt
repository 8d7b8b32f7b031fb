package pt.bravitra.app.presentation.landing.splash

import androidx.lifecycle.viewModelScope
import app.coupons.DalmedexAgent
import app.navigation.screens.BaseViewModel
import app.navigation.screens.HomeScreen
import app.session.AppDataSyncer
import app.session.UserProfileRepository
import app.log.Logger
import eventbus.AppEventBus
import events.NavigationEvent
import kotlinx.coroutines.launch
import lock.LockManager
import navigation.LinkEvent
import navigation.TabEvent

/**
 * Where the app opens: the first tabs for a user who has not signed in, the lock for a signed-in
 * user whose app has locked, and home otherwise. The answer goes out on [AppEventBus]. A signed-in
 * user's data is synced first, so the screens read it from the backend again.
 */
class SplashViewModel(
    private val userManager: UserProfileRepository,
    private val dalmedexAgent: DalmedexAgent,
    private val appDataSyncer: AppDataSyncer,
) : BaseViewModel() {

    /** No answer of the backend marks this version of the app as one that may no longer run. */
    val isBrokenVersion: Boolean get() = false

    val isAppLocked: Boolean get() = LockManager.isLocked

    var isWalkthroughCompleted = false
        private set

    fun fetchResources() {
        viewModelScope.launch {
            isWalkthroughCompleted = WALK_THROUGH in dalmedexAgent.fetch(Unit)
            if (userManager.hasUserProfile()) {
                runCatching { appDataSyncer.syncAll() }.onFailure { Logger.logWarningThrowable(it) }
            }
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
    }
}
