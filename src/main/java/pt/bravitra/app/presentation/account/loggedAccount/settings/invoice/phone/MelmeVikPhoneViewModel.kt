/*
 * Runs the phone-number step of the invoice flow on top of FlowInputViewModel. Init sets the texts
 * from the card type in the flow model. fetchInvoice verifies the typed number, merges the reply
 * into the model and, for registered cards, requests the invoice for that contact. It then
 * finishes with the model as the InvoiceScreen result. Every access casts model to
 * MelmeVikFlowData, so the flow must carry that type.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import resources.ResourcesProvider
import app.session.InvoiceResult
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import core.result.Result
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import app.navigation.screens.InvoiceScreen
import app.di2.StringRes
import vv.FlowInputViewModel

class MelmeVikPhoneViewModel constructor(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val loyaltyCardManager: LoyaltyRepository,
    analyticsManager: TrackerDispatcher
) : FlowInputViewModel(stateHandle, resourcesProvider, analyticsManager) {

    init {
        title.value = resourcesProvider.getString(StringRes.electronic_invoice_phone_description)
        // Only MelneRia gets its own info text, and every other card type gets the generic one.
        when ((model as MelmeVikFlowData).loyaltyCardType) {
            LoyaltyCard.Type.MelneRia -> infoText.value = resourcesProvider.getString(StringRes.electronic_invoice_phone_info_poupa_mais)
            else -> infoText.value = resourcesProvider.getString(StringRes.electronic_invoice_phone_info)
        }
        labelVisible.value = true
        buttonVisible.value = false
    }

    override val phoneNumber: LiveData<String> = MutableLiveData("912345678")

    override suspend fun fetchInvoice() {
        // A null input ends the call with no error shown and no request made.
        val phoneNumber = inputText.value ?: return
        when (val resultData = loyaltyCardManager.requestPhoneVerification(phoneNumber)) {
            is Result.Success -> {
                val invoice = resultData.value
                // copy keeps the card type and any other fields, replacing only the four taken
                // from the verification reply.
                model = (model as MelmeVikFlowData).copy(
                    phoneNumber = phoneNumber,
                    email = invoice.email,
                    cardNumber = invoice.cardNumber,
                    isRegistered = invoice.registered
                )
                if ((model as MelmeVikFlowData).isRegistered) {
                    // Both arguments are read back from the model just updated: the typed number
                    // and the email from the reply.
                    sendInvoiceToContact(
                        phoneNumber = (model as MelmeVikFlowData).phoneNumber,
                        email = (model as MelmeVikFlowData).email
                    )
                }
                // Reached even when sendInvoiceToContact failed, so the result then carries the
                // verification data alone.
                setResultAndFinish(InvoiceScreen, model)
                onFlowCompleted()
            }
            is Result.Failure -> {
                // A failure whose exception has no message shows nothing.
                resultData.exception.message?.let { message ->
                    showError(true, message)
                }
            }
        }
    }

    private suspend fun sendInvoiceToContact(phoneNumber: String, email: String) {
        when (val resultData = loyaltyCardManager.requestMelmeVik(phoneNumber, email)) {
            is InvoiceResult.SuccessResult -> {
                val invoice = resultData.invoice
                model = (model as MelmeVikFlowData).copy(
                    phoneNumber = invoice.phoneNumber,
                    email = invoice.email,
                    cardNumber = invoice.cardNumber
                )
            }
            is InvoiceResult.ErrorResult.FailureResult -> {
                // Only FailureResult is reported. Other results fall to else and leave the model
                // as fetchInvoice set it.
                showError(resultData.exception)
            }
            else -> Unit
        }
    }
}
