/*
 * Drives a signed-in user's settings through view models built by the app's component and through
 * a real SettingsActivity, checking the results against BackendServer's data. Screen extras reach
 * the view models through a SavedStateHandle, and each test waits for results on LiveData by
 * turning the main looper. The e-invoice test depends on its order, since registering in the
 * e-mail step changes what the phone step and the second landing route find. The PIN test changes
 * server state, so it restarts BackendServer when it ends.
 */
package account

import account.AccountTesting.await
import account.AccountTesting.component
import account.AccountTesting.signIn
import account.AccountTesting.viewModel
import android.app.Application
import eventbus.AppEventBus
import events.NavigationEvent
import androidx.lifecycle.asLiveData
import app.navigation.screens.InvoiceScreen
import app.navigation.screens.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.InvoiceRegistrationDestination
import navigation.InvoiceStatusDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone.MelmeVikPhoneViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.PinChanged
import pt.bravitra.app.R
import backend.BackendServer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsActivity
import push.PushTestApp

/** The settings' jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {

    /**
     * JUnit makes a new instance for each test, so each test starts BackendServer and gets a fresh
     * component here.
     */
    private val component = component()

    /**
     * Returns the next navigation event emitted after loadData. The earlier value is compared by
     * identity, so even an event equal to the previous one counts as new, while a leftover old one
     * does not.
     */
    private fun landingRoute(): NavigationEvent {
        val last = AppEventBus.navigationEvents.value
        component.viewModel(EletronicInvoiceViewModel::class.java).loadData()
        return await(AppEventBus.navigationEvents) { it is NavigationEvent && it !== last } as NavigationEvent
    }

    @Test
    fun `the e-invoice landing sends an unregistered user to registration, whose e-mail step registers, which the phone step then finds, and a registered one to the status, where the e-mail changes`() {
        component.signIn()
        assertEquals(InvoiceRegistrationDestination, landingRoute().destination)

        // The e-mail step gets its flow data, which carries the phone number, as a screen extra
        // under EXTRA_FOR_FLOW_DATA.
        val emailStep = component.viewModel(MelmeVikEmailViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to MelmeVikFlowData("+351912345678"))
        emailStep.input.value = "ana@example.com"
        emailStep.submit()
        assertEquals(Screen.InvoiceStatus, await(emailStep.eventFlow.asLiveData()).first)

        val phoneStep = component.viewModel(MelmeVikPhoneViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to MelmeVikFlowData(""))
        phoneStep.inputText.value = "+351912345678"
        phoneStep.onButtonClick.onClick(null)
        val (result, data) = await(phoneStep.eventFlow.asLiveData())
        // Comparing pairs checks the route and the registered flag in one assertion; the flag is
        // true because the e-mail step has just registered this phone.
        assertEquals(InvoiceScreen to true, result to (data as MelmeVikFlowData).isRegistered)

        val status = landingRoute()
        assertEquals(InvoiceStatusDestination, status.destination)
        assertEquals("ana@example.com", (status.args as MelmeVikFlowData).email)

        val statusScreen = component.viewModel(MelmeVikStatusViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to status.args)
        statusScreen.updateEmail("ana.silva@example.com")
        // The update reaches the list asynchronously, so this waits until the last item no longer
        // shows the old e-mail and then checks that it shows the new one.
        assertEquals("ana.silva@example.com", await(statusScreen.getItems()) { it.last().infoValue != "ana@example.com" }.last().infoValue)
    }

    @Test
    fun `the terms of use list the user's documents, the terms already accepted among them`() {
        component.signIn()
        val terms = component.viewModel(TermsOfUseViewModel::class.java)
        // first() suspends until the consents flow emits once and takes that list.
        val consents = runBlocking { terms.consents.first() }
        assertTrue(consents.any { it.title == "Regulamento do sorteio de inverno" })
        assertTrue(consents.any { it.type == Consent.Type.TermsPrivacy && it.version == "2.0" })
    }

    @Test
    @Config(application = PushTestApp::class)
    fun `each settings row opens its screen, the delete row asks first, and logging out restarts from the splash`() {
        // The field component already started BackendServer and the SDK; the SDK is set up again
        // here under PushTestApp, whose own component is the one that gets signed in.
        AccountTesting.startSocialSdk()
        (RuntimeEnvironment.getApplication() as PushTestApp).component.signIn()
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = screen.get()
        // The settings layout is the first child of the content frame, and its data binding gives
        // access to every row.
        val rows = DataBindingUtil.findBinding<SettingsBinding>(settings.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Clicks a row and waits up to ten seconds for an activity start. Peeking leaves the
        // intent in place and nextStartedActivity then removes it, so each row sees only its own
        // start. Returns the simple name of the started class, or null if nothing started.
        fun opens(row: View): String? {
            row.performClick()
            val end = System.currentTimeMillis() + 10_000
            while (shadowOf(settings).peekNextStartedActivity() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return shadowOf(settings).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        // The rows are clicked in the listed order, and each must start the activity at the same
        // position in the expected list.
        assertEquals(
            listOf("ChangePinActivity", "ChooseStoreActivity", "MainActivity", "MelmeVikActivity", "TermsAndConditionsActivity", "TailoredForYouActivity", "TermsOfUseActivity"),
            listOf(rows.rowProfile, rows.rowAddress, rows.rowNotifications, rows.rowLanguage, rows.rowPrivacy, rows.rowHelp, rows.rowTerms).map(::opens),
        )
        rows.rowAbout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // rowAbout starts no activity; it must show a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("SplashActivity", opens(rows.rowLogout))
        // The screen ends; logging out already ended its watch on the app's event bus.
        screen.destroy()
    }

    @Test
    fun `changing the PIN takes the current one, then the new one twice, refuses two that differ, and the new one then signs in`() {
        component.signIn()
        val changePin = component.viewModel(ChangePinViewModel::class.java)
        val context = RuntimeEnvironment.getApplication()
        fun enter(pin: String) = changePin.codeText.let { it.value = pin; changePin.submit() }
        try {
            enter("123456")
            // The first submit checks the current PIN, 123456, which is the default signIn uses;
            // the subtitle then asks for the new PIN.
            await(changePin.subtitleText) { it == context.getString(R.string.change_pin_new_subtitle) }
            enter("567890")
            enter("567891")
            // Two different new PINs give the mismatch message, and the next two equal entries are
            // taken as a fresh pair.
            assertEquals(context.getString(R.string.change_pin_mismatch), await(changePin.messageText) { !it.isNullOrEmpty() })
            enter("567890")
            enter("567890")
            assertEquals(PinChanged, await(changePin.eventFlow.asLiveData()).first)
            // signIn uses getOrThrow, so the test fails here if the backend refuses the new PIN.
            component.signIn(pin = "567890")
        } finally {
            // This runs even when an assertion fails, so later tests get BackendServer started
            // again after the PIN change.
            BackendServer.stop()
            BackendServer.start()
        }
    }
}
