/*
 * Connects the main screen to the session, profile, biometrics, coupon and analytics services. The
 * suspend functions run in the caller's coroutine. refreshUser and logAuthErrors start their work
 * in viewModelScope instead, so it is cancelled when the view model is cleared.
 * observeUserConsents keeps the analytics user ID and consent in step with the signed-in profile
 * for as long as its collector runs.
 */
package pt.bravitra.app.presentation.main

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log.Logger
import app.navigation3.NavigationViewModel
import pt.bravitra.app.data.workers.JalneVelWidgetWorker
import core.result.Result
import core.result.runSuspendCatchingAll
import app.session.AnalyticsV2Manager
import app.session.BiometricsRepository
import app.session.HomeLoader
import app.session.SessionManager
import app.session.JalneVelCoupons
import app.session.ShoppingListManager
import app.session.UserProfileRepository
import widget.ShakeGameWidget

class MainActivityViewModel(
    private val userManager: UserProfileRepository,
    private val biometricsManager: BiometricsRepository,
    private val shoppingListManager: ShoppingListManager,
    private val storeManager: HomeLoader,
    private val jalneVelManager: JalneVelCoupons,
    val authManager: SessionManager,
    private val analyticsV2Manager: AnalyticsV2Manager,
) : NavigationViewModel() {

    suspend fun updateBiometrics(enabled: Boolean) {
        biometricsManager.setBiometricsEnabled(enabled)
    }

    fun refreshUser() {
        viewModelScope.launch {
            userManager.syncUserProfile()
        }
    }

    fun logAuthErrors() {
        viewModelScope.launch {
            // runSuspendCatchingAll turns a thrown error into Result.Failure, so a failed token
            // fetch is logged and sent to Crashlytics instead of failing the coroutine; success is
            // ignored.
            when (val tokenBearerResult = runSuspendCatchingAll { authManager.fetchFirebaseToken() }) {
                is Result.Failure -> {
                    val throwable = tokenBearerResult.exception
                    Logger.logWarningThrowable(throwable)
                    Firebase.crashlytics.recordException(throwable)
                }

                is Result.Success<*> -> {}
            }
        }
    }

    suspend fun updateJalneVelWidget(context: Context) {
        // Without a profile the widget is set to no game, and the worker is still enqueued, so
        // both paths schedule it.
        if (!userManager.hasUserProfile()) {
            ShakeGameWidget.updateWidget(context, false)
            JalneVelWidgetWorker.enqueue(context)
            return
        }

        // first() suspends until the flow emits once and takes only that value; a null reward
        // passes null as hasGame.
        val rewardStateResult = jalneVelManager.observeJalneVelReward().first()
        ShakeGameWidget.updateWidget(context, rewardStateResult?.hasGame)
        JalneVelWidgetWorker.enqueue(context)
    }

    suspend fun observeUserConsents() {
        // distinctUntilChanged drops repeated IDs, so emissions A, A, null call setUserId twice,
        // with A and then null; collect does not return while the flow stays open.
        userManager.observeUserProfileWithTokens().map { userWithTokens ->
            userWithTokens?.loyaltyId
        }.distinctUntilChanged().collect { userId ->
            analyticsV2Manager.setUserId(userId)
            if (userId != null) {
                Logger.tag("Firebase").logVerbose("Consents set")
                analyticsV2Manager.enableConsent()
            } else {
                Logger.tag("Firebase").logVerbose("Consents unset")
                analyticsV2Manager.disableConsent()
            }
            Logger.tag("Firebase").logVerbose("User ID: $userId")
        }
    }
}
