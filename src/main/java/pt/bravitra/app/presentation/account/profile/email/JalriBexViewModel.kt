package pt.bravitra.app.presentation.account.profile.email

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.result.Result
import app.di2.StringRes
import app.infocard.EditEmailScreen
import app.screens.ProductActionsViewModel
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import app.singletons.SingletonEvent
import app.ui.util.debounce
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.EditEmailFlowData

class JalriBexViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    analyticsManager: TrackerDispatcher,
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
     * All three click listeners share this one debounced handler, so the debounce covers every
     * action on the screen rather than each button separately.
     */
    private val actionListener = debounce<EmailSentAction> {
        when (it) {
            EmailSentAction.VERIFY -> verifyEmail()
            EmailSentAction.EDIT -> navigateToEditEmail()
            EmailSentAction.RESEND -> viewModelScope.launch {
                // The cast throws if the flow data is not EditEmailFlowData. A null email is
                // passed on as an empty string.
                val data = (getFlowData() as EditEmailFlowData)
                performAction(useLoading = true) {
                    userManager.updateLanguage(email = data.email ?: "")
                }
            }
        }
    }

    init {
        // This screen fetches nothing on start, so loading is cleared here.
        loadingState.value = false
        titleState.value = resourcesProvider.resources.getString(StringRes.account_email_sent_title)
    }

    override suspend fun refreshData() = Unit

    override fun getEditClickListener() = View.OnClickListener { actionListener(EmailSentAction.EDIT) }

    override fun getVerifyClickListener() = View.OnClickListener { actionListener(EmailSentAction.VERIFY) }

    override fun getResendClickListener() = View.OnClickListener { actionListener(EmailSentAction.RESEND) }

    fun verifyEmail() {
        viewModelScope.launch {
            performAction(useLoading = true) {
                // A successful profile fetch counts as verified. The Verified event is emitted
                // before finishVerification runs.
                when (val verificationResult = userManager.getUserProfileSuspend()) {
                    is Result.Success -> {
                        emitEvent(event = SingletonEvent.Verified)
                        finishVerification()
                    }

                    is Result.Failure -> handleError(throwable = verificationResult.exception)
                }
            }
        }
    }

    /**
     * The current flow data is passed through unchanged.
     */
    private fun navigateToEditEmail() = navigate(
        screen = EditEmailScreen,
        data = getFlowData(),
    )
}
