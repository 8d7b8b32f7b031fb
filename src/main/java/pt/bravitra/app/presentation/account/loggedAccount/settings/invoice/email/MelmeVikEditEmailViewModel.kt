package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email

import androidx.lifecycle.SavedStateHandle
import app.session.TrackerDispatcher
import flow.ElectronicInvoiceFlow
import resources.ResourcesProvider
import textinput.ToolbarTextInputViewModel

/**
 * Changes the e-mail that receives the e-invoices: it starts from the current one, and the address
 * typed goes back to the status screen, which registers it.
 */
class MelmeVikEditEmailViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    trackerDispatcher: TrackerDispatcher,
) : ToolbarTextInputViewModel(stateHandle) {

    init {
        input.value = stateHandle.get<String>("EXTRA_FOR_EMAIL").orEmpty()
    }

    override suspend fun submit(text: String) {
        emitEvent(ElectronicInvoiceFlow.EmailUpdated, text)
    }
}
