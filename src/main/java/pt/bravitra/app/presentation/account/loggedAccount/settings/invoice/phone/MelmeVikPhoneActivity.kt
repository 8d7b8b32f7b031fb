/*
 * Hosts the phone-entry step of the invoice flow. The view model comes from viewModels(). When a
 * flow returns under InvoiceScreen, the activity routes on the returned MelmeVikFlowData:
 * registered data opens the status screen, and anything else goes to openEmail.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone

import androidx.activity.viewModels
import app.presentation.invoice.openEmail
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusLauncher
import app.dimens.MediumDimens
import app.navigation.screens.FlowName
import app.navigation.screens.InvoiceScreen
import app.singletons.Account
import app.singletons.BottomNavigationItem

class MelmeVikPhoneActivity : MelmeVikPhoneActivityBase() {

    override val viewModel: MelmeVikPhoneViewModel by viewModels()

    override fun createPresenter() = MediumDimens()

    override fun getNavigationItems(): List<BottomNavigationItem> = listOf(Account, Account.LargeAccount)

    /**
     * Only InvoiceScreen results are handled; any other flow name is ignored. The payload is cast
     * to MelmeVikFlowData, so another type there throws.
     */
    override fun handleFlowResult(pair: Pair<FlowName, Any>) {
        when (pair.first) {
            InvoiceScreen -> {
                // isRegistered picks the next step. True passes the same data to the status
                // launcher, and false passes it to the email step.
                if ((pair.second as MelmeVikFlowData).isRegistered) {
                    MelmeVikStatusLauncher.launch(this, pair.second as MelmeVikFlowData)
                } else {
                    openEmail(this, pair.second as MelmeVikFlowData)
                }
            }
        }
    }
}
