package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.StringRes
import app.session.InvoiceResult
import app.session.LoyaltyRepository
import flow.AppFlow
import flow.ElectronicInvoiceFlow
import flow.FlowViewModel
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import resources.ResourcesProvider

/**
 * The e-invoice status of a registered user: the card, the phone the invoices are tied to and the
 * e-mail that receives them, which the user can change.
 */
class MelmeVikStatusViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
) : FlowViewModel(stateHandle) {

    private val items = MutableLiveData(rows(getFlowData()))

    fun getFlowData(): MelmeVikFlowData = flowData as MelmeVikFlowData

    fun getItems(): LiveData<List<OnboardingResumeInfoRow>> = items

    fun emitFlow(flow: AppFlow) = emitEvent(flow)

    /** Sends the invoices to [email] from now on; once the server takes it, the rows show it and the screen is told. */
    fun updateEmail(email: String) {
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = loyaltyRepository.requestMelmeVik(getFlowData().phoneNumber, email)) {
                    is InvoiceResult.SuccessResult -> {
                        val data = getFlowData().copy(
                            phoneNumber = result.invoice.phoneNumber,
                            email = result.invoice.email,
                            cardNumber = result.invoice.cardNumber,
                        )
                        updateFlowData(data)
                        items.value = rows(data)
                        emitFlow(ElectronicInvoiceFlow.EmailUpdated)
                    }
                    is InvoiceResult.ErrorResult.FailureResult -> handleError(result.exception)
                }
            }
        }
    }

    private fun rows(data: MelmeVikFlowData) = listOf(
        OnboardingResumeInfoRow(title = resourcesProvider.getString(StringRes.cardNumberLabel), infoValue = data.cardNumber),
        OnboardingResumeInfoRow(title = resourcesProvider.getString(StringRes.phoneNumberLabel), infoValue = data.phoneNumber),
        OnboardingResumeInfoRow(title = resourcesProvider.getString(StringRes.EMAIL), infoValue = data.email, editable = true),
    )
}
