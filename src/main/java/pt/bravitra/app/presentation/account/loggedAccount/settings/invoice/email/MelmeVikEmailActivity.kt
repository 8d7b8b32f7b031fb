/*
 * An e-mail form that hands over to the status screen. When its view model navigates to
 * Screen.InvoiceStatus, the flow data goes to MelmeVikStatusLauncher and this activity finishes,
 * so going back does not return to the form.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.navigation.screens.Screen
import app.singletons.collectEvents
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusLauncher

/** The one-field form of the e-mail that e-invoices go to; once registered, the status screen takes its place. */
class MelmeVikEmailActivity : MelmeVikEmailActivityBase() {

    private val viewModel: MelmeVikEmailViewModel by viewModels()

    override fun baseViewModel(): MelmeVikEmailViewModel = viewModel

    override fun getLayoutId(): Int = LayoutResources.ACTIVITY_EMAIL

    override fun getTitleResId(): Int = StringRes.melmeVikTitle

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        collectEvents(viewModel) { (destination, data) ->
            if (destination == Screen.InvoiceStatus) {
                // The cast relies on the view model sending a MelmeVikFlowData with InvoiceStatus;
                // any other data type would throw here.
                MelmeVikStatusLauncher.launch(this, data as MelmeVikFlowData)
                finish()
            }
        }
    }
}
