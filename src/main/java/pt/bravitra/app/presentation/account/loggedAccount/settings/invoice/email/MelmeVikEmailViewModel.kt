/*
 * Fills the field with the profile's e-mail, then sends the typed address with the flow's phone
 * number to requestMelmeVik. On success it navigates to the invoice status screen, with flow data
 * rebuilt from the server's answer. On failure the result's exception is thrown out of submit.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.Screen
import app.session.InvoiceResult
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import resources.ResourcesProvider
import textinput.ToolbarTextInputViewModel

/**
 * The e-mail step of the e-invoice registration: it starts from the account's e-mail, and the
 * address sent registers the flow's phone for e-invoices; the status screen follows.
 */
class MelmeVikEmailViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val userProfileRepository: UserProfileRepository,
    private val loyaltyRepository: LoyaltyRepository,
    trackerDispatcher: TrackerDispatcher,
) : ToolbarTextInputViewModel(stateHandle) {

    init {
        viewModelScope.launch {
            val email = userProfileRepository.getUserProfileSuspend().getOrNull()?.email
            // Checked after the load, so text already in the field is not overwritten; a missing
            // profile or e-mail leaves the field empty.
            if (input.value.isNullOrEmpty()) input.value = email.orEmpty()
        }
    }

    override suspend fun submit(text: String) {
        // The screen must have been started with MelmeVikFlowData as its flow data; any other type
        // makes this cast throw.
        val flowData = currentFlowData as MelmeVikFlowData
        // On success the server's phone, e-mail, card number and registered flag replace the
        // flow's values, so the status screen shows what was stored rather than what was typed.
        when (val result = loyaltyRepository.requestMelmeVik(flowData.phoneNumber, text)) {
            is InvoiceResult.SuccessResult -> navigate(
                Screen.InvoiceStatus,
                flowData.copy(
                    phoneNumber = result.invoice.phoneNumber,
                    email = result.invoice.email,
                    cardNumber = result.invoice.cardNumber,
                    isRegistered = result.invoice.registered,
                ),
            )
            is InvoiceResult.ErrorResult.FailureResult -> throw result.exception
        }
    }
}
