/*
 * Backs the screen shown after an e-mail was sent. The edit, verify and resend click listeners all
 * feed one debounced handler, which picks the action to run. Verify fetches the user profile
 * again: on success it emits Verified and publishes a profile event, and on failure it passes the
 * error to handleError. Resend and verify run inside runWithLoading.
 */
package pt.bravitra.app.presentation.account.profile.email

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.result.Result
import app.analytics.AnalyticsEvent
import app.di2.StringRes
import app.infocard.EditEmailScreen
import resources.ResourcesProvider
import app.screens.ProductActionsViewModel
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import app.singletons.SingletonEvent
import app.ui.util.debounce
import kotlinx.coroutines.launch
import notifier.ProfileEvents
import pt.bravitra.app.data.local.flows.EditEmailFlowData

class JalriBexViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val userManager: UserProfileRepository
) : ProductActionsViewModel(stateHandle, resourcesProvider) {
    /**
     * Actions available on the email sent screen.
     */
    private enum class EmailSentAction {
        VERIFY,
        EDIT,
        RESEND,
    }

    /**
     * All three click listeners pass through this one debounce wrapper, so the actions share it
     * rather than each having its own.
     */
    private val actionListener = debounce {
        when (it) {
            EmailSentAction.VERIFY -> verifyEmail()
            EmailSentAction.EDIT -> navigateToEditEmail()
            EmailSentAction.RESEND -> viewModelScope.launch {
                // Resend expects currentFlowData to be EditEmailFlowData, and any other type makes
                // this cast throw. A null email is sent as an empty string.
                val data = (currentFlowData as EditEmailFlowData)
                runWithLoading(showLoading = true) {
                    userManager.updateLanguage(email = data.email ?: "")
                }
            }
        }
    }

    init {
        setLoading(false)
        titleState.value = resourcesProvider.getResources().getString(StringRes.account_email_sent_title)
    }

    /**
     * This screen has nothing to reload, so the refresh hook does no work.
     */
    override suspend fun refreshData() = Unit

    override fun getEditClickListener() = View.OnClickListener { actionListener(EmailSentAction.EDIT) }

    override fun getVerifyClickListener() = View.OnClickListener { actionListener(EmailSentAction.VERIFY) }

    override fun getResendClickListener() = View.OnClickListener { actionListener(EmailSentAction.RESEND) }

    /** Counts the screen shown after a validation e-mail went out. */
    fun onEmailValidationSent() = analyticsManager.track(AnalyticsEvent.ScreenEvent.ScreenShown, "email_validation_sent")

    fun verifyEmail() {
        viewModelScope.launch {
            runWithLoading(showLoading = true) {
                // Any successful profile fetch counts as verified, and the returned profile itself
                // is not inspected.
                when (val verificationResult = userManager.getUserProfileSuspend()) {
                    is Result.Success -> {
                        // Verified is emitted before the profile listeners are told to read the
                        // profile again.
                        emitEvent(event = SingletonEvent.Verified)
                        finishVerification()
                    }

                    is Result.Failure -> handleError(throwable = verificationResult.error)
                }
            }
        }
    }

    /** The screens that show the profile read it again, now with the e-mail confirmed. */
    private fun finishVerification() = ProfileEvents.publish()

    /**
     * Passes on the same flow data this screen holds, so the edit screen gets the e-mail data
     * unchanged.
     */
    private fun navigateToEditEmail() = navigate(
        destination = EditEmailScreen,
        data = currentFlowData,
    )
}
