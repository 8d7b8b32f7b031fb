/*
 * Routes invoice screen events to navigation. Each handled screen carries MelmeVikFlowData, which
 * goes to the invoice navigator, the status launcher or the email opener, depending on the screen
 * and on whether the data is registered. The base class gets the view model, the layout, the tabs
 * and a MediumDimens from createAdapter.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice

import androidx.activity.viewModels
import app.presentation.invoice.openEmail
import app.invoice2.InvoiceNavigator
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusLauncher
import app.dimens.MediumDimens
import app.navigation.screens.Screen
import app.di2.LayoutResources
import app.singletons.Tab
import app.singletons.Tabs

class MelmeVikActivity : MelmeVikActivityBase() {
    private val melmeVikViewModel by viewModels<MelmeVikViewModel>()

    override fun createAdapter(): MediumDimens = MediumDimens()

    override fun getViewModel(): MelmeVikViewModel = melmeVikViewModel

    override fun getLayoutId() = LayoutResources.activityMelmeVik

    override fun getTabs(): List<Tab> = listOf(Tabs, Tabs.Nested)

    /**
     * Every handled screen expects an MelmeVikFlowData as the second element; a null or
     * any other type makes the cast throw.
     */
    override fun handleEvent(pair: Pair<Screen, Any?>) {
        when (pair.first) {
            Screen.MelmeVik -> {
                val data = pair.second as MelmeVikFlowData

                InvoiceNavigator.openMelmeVik(this, data)
            }
            Screen.InvoiceRegistration -> {
                val data = pair.second as MelmeVikFlowData
                // A registered invoice goes straight to the status screen, the same place
                // InvoiceStatus leads; an unregistered one opens email with the data instead.
                if (data.isRegistered) {
                    MelmeVikStatusLauncher.launch(this, data)
                } else {
                    openEmail(this, data)
                }
            }
            Screen.InvoiceStatus -> {
                val data = pair.second as MelmeVikFlowData

                MelmeVikStatusLauncher.launch(this, data)
            }
            else -> Unit
        }
    }
}
