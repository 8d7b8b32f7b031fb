package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import navigation.ElectronicInvoiceInfoScreen
import navigation.ElectronicInvoicePoupaMaisScreen
import app.ui.util.debounce
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.user.User
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import app.session.InvoiceResult
import app.session.LoyaltyRepository
import app.session.UserProfileRepository
import app.di2.StringRes
import resources.ResourcesProvider
import core.result.Result
import core.result.onSuccess
import app.navigation.screens.BaseViewModel

/**
 * Builds the card summary row from the loyalty card flow and, on click, gathers invoice data
 * before opening the invoice screen.
 */
class MelmeVikViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyCardManager: LoyaltyRepository,
    private val userManager: UserProfileRepository
) : BaseViewModel(stateHandle) {

    /**
     * Shared state: the card mapping and each load step write into it, and navigation passes
     * whatever it holds at that moment.
     */
    private var invoiceData: MelmeVikFlowData = MelmeVikFlowData("")

    // Opens the invoice screen that matches the current loyalty card type
    private val navigationAction: (Unit) -> Unit = debounce {
        when (invoiceData.loyaltyCardType) {
            LoyaltyCard.Type.MelneRia -> navigate(ElectronicInvoicePoupaMaisScreen, invoiceData)
            else -> navigate(ElectronicInvoiceInfoScreen, invoiceData)
        }
    }

    private val loyaltyCardState = loyaltyCardManager.cardsFlow().toLiveData()

    private val resumeRow: LiveData<OnboardingResumeInfoRow> = loyaltyCardState.map {
        // Stored so navigationAction picks the matching screen; map only runs while resumeRow has
        // an active observer, otherwise the type keeps its default.
        invoiceData.loyaltyCardType = it.type
        when (it.type) {
            LoyaltyCard.Type.MelneRia -> OnboardingResumeInfoRow(
                this.resourcesProvider.context.getString(StringRes.electronic_invoice_label_poupa_mais),
                it.cardNumber
            )
            else -> OnboardingResumeInfoRow(
                this.resourcesProvider.context.getString(StringRes.electronic_invoice_label),
                it.cardNumber
            )
        }
    }

    fun getResumeRow(): LiveData<OnboardingResumeInfoRow> {
        return resumeRow
    }

    fun getOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            viewModelScope.launch {
                // Order matters: loadUser supplies the phone number that loadInvoice verifies, and
                // loadInvoice sets isRegistered.
                loadUser()
                loadInvoice()
                if (invoiceData.isRegistered)
                    requestInvoice(invoiceData.phoneNumber, invoiceData.email)
                // Runs even when a step failed, because failures leave invoiceData as it was.
                navigationAction(Unit)
            }
        }
    }

    private suspend fun requestInvoice(phoneNumber: String, email: String) {
        loyaltyCardManager.requestMelmeVik(
            phoneNumber,
            email
        ).let { result ->
            when (result) {
                is InvoiceResult.SuccessResult -> {
                    val invoice = result.invoice
                    invoiceData = invoiceData.copy(
                        phoneNumber = invoice.phoneNumber,
                        email = invoice.email,
                        cardNumber = invoice.cardNumber,
                    )
                }
                is InvoiceResult.ErrorResult.FailureResult -> {
                    handleError(result.exception)
                    // Leaves requestInvoice only, so the click handler still navigates after the
                    // error is handled.
                    return
                }
                else -> {}
            }
        }
    }

    private suspend fun loadUser() {
        userManager.getUserProfileSuspend().onSuccess { user: User? ->
            user?.let {
                // A null user keeps the previous phone number.
                invoiceData = invoiceData.copy(
                    phoneNumber = it.phoneNumber,
                )
            }
        }
    }

    private suspend fun loadInvoice() {
        loyaltyCardManager.requestPhoneVerification(invoiceData.phoneNumber).let { result ->
            when (result) {
                is Result.Success -> {
                    val invoice = result.value
                    invoiceData = invoiceData.copy(
                        email = invoice.email,
                        isRegistered = invoice.registered
                    )
                }
                else -> {}
            }
        }
    }
}
