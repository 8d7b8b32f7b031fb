package account

import account.AccountTesting.await
import account.AccountTesting.component
import account.AccountTesting.signIn
import account.AccountTesting.viewModel
import android.app.Application
import eventbus.AppEventBus
import events.NavigationEvent
import kotlinx.coroutines.runBlocking
import navigation.InvoiceRegistrationDestination
import navigation.InvoiceStatusDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel

/** The settings' jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {

    private val component = component()

    private fun landingRoute(): NavigationEvent {
        val last = AppEventBus.navigationEvents.value
        component.viewModel(EletronicInvoiceViewModel::class.java).loadData()
        return await(AppEventBus.navigationEvents) { it is NavigationEvent && it !== last } as NavigationEvent
    }

    @Test
    fun `the e-invoice landing sends an unregistered user to registration, and a registered one to the status`() {
        component.signIn()
        assertEquals(InvoiceRegistrationDestination, landingRoute().destination)

        runBlocking { component.loyaltyRepository.requestMelmeVik("+351912345678", "ana@example.com") }
        val status = landingRoute()
        assertEquals(InvoiceStatusDestination, status.destination)
        assertEquals("ana@example.com", (status.args as MelmeVikFlowData).email)
    }
}
