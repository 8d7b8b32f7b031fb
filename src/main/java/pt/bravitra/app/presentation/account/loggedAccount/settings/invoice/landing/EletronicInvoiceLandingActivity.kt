/*
 * Shows the electronic invoice landing screen and routes away from it. When bound, it asks its
 * view model to load data, then reacts to navigation events from the shared app event bus.
 * Registration opens through an activity-result launcher whose callback may show a success
 * message. The status branch starts the status screen with the flow payload.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.EletronicInvoiceBinding
import eventbus.AppEventBus
import events.EventObserver
import messages.MessageDisplay
import app.invoice.InvoiceNavigation
import navigation.InvoiceRegistrationDestination
import navigation.InvoiceStatusDestination
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusLauncher
import app.di2.LayoutResources
import app.di2.StringRes

class EletronicInvoiceLandingActivity : MelmeVikLandingActivityBase() {

    override val viewModel: EletronicInvoiceViewModel by viewModels()

    override val layoutId: Int get() = LayoutResources.activityEletronicInvoiceLanding
    override val titleId: Int get() = StringRes.melmeVikTitle

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The success message appears only on RESULT_OK; cancelling or failing registration
            // closes the screen silently.
            MessageDisplay.showMessage(getString(StringRes.melmeVikSuccess))
        }
        finish()
    }

    override fun bind(binding: ViewDataBinding, viewModel: BaseViewModel?) {
        // Both casts assume the layout produces EletronicInvoiceBinding and the view model is
        // EletronicInvoiceViewModel; any other type throws ClassCastException.
        observeEvents(binding as EletronicInvoiceBinding, viewModel as EletronicInvoiceViewModel)
    }

    protected fun observeEvents(binding: EletronicInvoiceBinding, viewModel: EletronicInvoiceViewModel) {
        // Kicks off the asynchronous load; the destination it posts on the bus is handled by the
        // observer below.
        viewModel.loadData()

        // Each event pairs a destination with its optional payload
        AppEventBus.navigationEvents.observe(this, EventObserver { event ->
            when (event.first) {
                // The landing screen finishes after routing (registration once its result
                // returns), so it stays off the back stack whichever branch runs.
                InvoiceRegistrationDestination -> { InvoiceNavigation.openInvoices(resultLauncher, this) }
                InvoiceStatusDestination -> {
                    // The cast needs a non-null MelmeVikFlowData payload; the view model
                    // sends its flowData with this destination.
                    MelmeVikStatusLauncher.launch(this, event.second as MelmeVikFlowData)
                    finish()
                }
            }
        })
    }

    companion object {
        /**
         * The intent carries no extras, because the screen fetches everything it needs through its
         * view model.
         */
        fun createIntent(context: Context): Intent = Intent(context, EletronicInvoiceLandingActivity::class.java)
    }
}
