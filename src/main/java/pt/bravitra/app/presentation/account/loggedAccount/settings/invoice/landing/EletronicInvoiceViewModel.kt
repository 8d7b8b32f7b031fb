/*
 * Builds one MelmeVikFlowData in a single coroutine and then posts where the landing screen should
 * go. The profile supplies the phone number, phone verification adds the email and registration
 * flag, and for registered users the contact is saved again. That save may replace the phone,
 * email and card number. Every step replaces flowData with a copy. The order matters because
 * fetchInvoice reads the phone number that loadUser set.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.session.InvoiceResult
import app.session.LoyaltyRepository
import app.session.UserProfileRepository
import navigation.InvoiceRegistrationDestination
import navigation.InvoiceStatusDestination
import app.navigation.screens.BaseViewModel
import eventbus.AppEventBus
import events.NavigationDestination
import events.NavigationEvent
import resources.ResourcesProvider
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import core.result.Result
import core.result.onSuccess

class EletronicInvoiceViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val loyaltyCardManager: LoyaltyRepository,
    private val userManager: UserProfileRepository
) : BaseViewModel(stateHandle) {

    /**
     * If the profile load fails or yields no user, verification runs with this initial phone
     * number.
     */
    private var flowData = MelmeVikFlowData("")

    // Loads the user and invoice state, then routes to registration or to the status screen
    fun loadData() {
        viewModelScope.launch {
            loadUser()
            fetchInvoice()
            // A failed verification leaves isRegistered as it was before, so routing then depends
            // on the initial flowData.
            if (!flowData.isRegistered) {
                navigateTo(InvoiceRegistrationDestination)
            } else {
                saveContact(flowData.phoneNumber, flowData.email)
                // If saveContact fails, handleError runs and navigation still proceeds with the
                // values gathered before the save.
                navigateTo(InvoiceStatusDestination, flowData)
            }
        }
    }

    private suspend fun loadUser() {
        // A failed result or a null user leaves flowData untouched.
        userManager.getUserProfileSuspend().onSuccess { user ->
            user?.run {
                flowData = flowData.copy(
                    phoneNumber = phoneNumber
                )
            }
        }
    }

    private suspend fun fetchInvoice() {
        val result = loyaltyCardManager.requestPhoneVerification(flowData.phoneNumber)
        if (result is Result.Success) {
            val invoice = result.value
            // Only a Result.Success updates the email and flag; any other result is ignored
            // without error handling.
            flowData = flowData.copy(email = invoice.email, isRegistered = invoice.registered)
        }
    }

    private suspend fun saveContact(phoneNumber: String, email: String) {
        // Only the two listed result types change state; any other InvoiceResult leaves flowData
        // unchanged.
        when (val result = loyaltyCardManager.requestMelmeVik(phoneNumber, email)) {
            is InvoiceResult.SuccessResult ->
                flowData = flowData.copy(
                    phoneNumber = result.invoice.phoneNumber,
                    email = result.invoice.email,
                    cardNumber = result.invoice.cardNumber
                )

            is InvoiceResult.ErrorResult.FailureResult -> handleError(result.exception)
        }
    }

    /** The landing screen routes on the app's event bus, which it observes. */
    private fun navigateTo(destination: NavigationDestination, data: Any? = null) =
        AppEventBus.navigate(NavigationEvent(destination, data))
}
