/*
 * Submits a new phone number through PhoneManager. The result becomes either a posted
 * UpdatePhoneFlowData plus a NEXT event, or an error message. The title and subtitle are set once
 * from string resources when the view model is created.
 */
package pt.bravitra.app.presentation.login.phone.update

import androidx.lifecycle.SavedStateHandle
import pt.bravitra.app.presentation.login.phone.update.BaseCreatePhoneViewModel as BaseViewModel
import events.CreatePhoneEvents
import app.session.TrackerDispatcher as AnalyticsManager
import managers.PhoneManager
import managers.PhoneUpdateResult
import resources.ResourcesProvider
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.R

class CreatePhoneViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val phoneManager: PhoneManager,
    analyticsManager: AnalyticsManager,
) : BaseViewModel(stateHandle) {

    init {
        title.value = resourcesProvider.ctx.getString(R.string.create_phone_title)
        subtitle.value = resourcesProvider.ctx.getString(R.string.create_phone_subtitle)
    }

    /**
     * Does nothing when phoneInput is null. An Exception result whose throwable has no message
     * shows no error either.
     */
    override suspend fun submitPhone() {
        phoneInput.value?.let { phone ->
            phoneManager.updatePhone(phone).run {
                when (this) {
                    // Checked before its enclosing Exception type, which is handled last
                    is PhoneUpdateResult.Exception.Success -> {
                        // The flow is posted first, and NEXT then carries the current flowData,
                        // which the activity casts to UpdatePhoneFlowData.
                        sendUpdatePhoneFlow(phone, null)
                        sendEvent(CreatePhoneEvents.NEXT, flowData)
                    }
                    is PhoneUpdateResult.ErrorMessage -> showError(message = resourcesProvider.ctx.getString(R.string.phone_update_error), errorVisible = true)
                    is PhoneUpdateResult.Exception -> throwable.message?.let { showError(message = it, errorVisible = true) }
                }
            }
        }
    }

    protected fun sendUpdatePhoneFlow(phone: String, consent: Consent?) {
        // Pairs the new phone with the phoneNumber of the current flow data. A flowData of any
        // other type makes the cast throw.
        val updatePhoneFlow = UpdatePhoneFlowData(phone, (flowData as UpdatePhoneFlowData).phoneNumber)
        postFlow(updatePhoneFlow)
    }
}
