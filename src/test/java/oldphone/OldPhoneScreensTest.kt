/*
 * Exercises the older phone-change, PIN and settings activities under Robolectric, reading views
 * through their data bindings and following the intents each screen starts. idleUntil turns the
 * main looper with a 20-second limit while backend calls answer on other threads, and next pairs
 * it with consuming the next started intent of one activity. startSocialSdk runs before every
 * test; tests that need a session call SignInTesting.component and signIn themselves. Tests that
 * change the PIN, the number or the preferences end in finally blocks that make further repository
 * calls on the same account whether or not their assertions pass.
 */
package oldphone

import account.AccountTesting
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UserDataUpdateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity
import push.PushTestApp
import android.view.View
import android.widget.TextView
import app.databinding.BaseInputFormBinding
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.presentation.account.loggedAccount.settings.notifications.NotificationsActivity
import pt.bravitra.app.presentation.login.phone.update.CreatePhoneActivity
import pt.bravitra.app.presentation.login.phone.update.UpdatePhoneActivity
import pt.bravitra.app.presentation.login.phone.update.ValidatePinForUpdatePhoneActivity
import pt.bravitra.app.presentation.login.sms.update.PhoneUpdateSmsValidationActivity
import account.AccountTesting.signIn
import app.databinding.PinEntryBinding
import kotlinx.coroutines.runBlocking
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ReplacePinActivity
import signin.SignInTesting

/** The older phone and settings screens, started as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldPhoneScreensTest {

    /**
     * Resolved on each access and cast to PushTestApp for its component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun startSdk() = AccountTesting.startSocialSdk()

    /**
     * B is inferred at the call site; the binding is looked up on the layout root, the first child
     * of android.R.id.content, and !! fails when that layout is not data-bound.
     */
    private fun <B : androidx.databinding.ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Runs every main-looper task that is due now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the main looper until [done], while the stand-in answers on other threads. */
    private fun idleUntil(done: () -> Boolean) {
        // Idles before checking the deadline, so even a late condition gets one more turn.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            idle()
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(5)
        }
    }

    @Test
    fun `the user data update hands the flow data back with the name typed, and keeps continue off without a first name`() {
        val data = OnboardingFlowData(phoneNumber = "+351912345678", firstName = "Ana", lastName = "Silva")
        val open = Intent(app, UserDataUpdateActivity::class.java)
            .putExtra("EXTRA_FOR_FLOW_DATA", data).putExtra("EXTRA_FOR_TOOLBAR", true)
        val screen = Robolectric.buildActivity(UserDataUpdateActivity::class.java, open).setup()
        val activity = screen.get()
        val binding = activity.binding<UserDataUpdateBinding>()
        // Continue starts enabled because the flow data already holds a first name.
        assertTrue(binding.submitButton.isEnabled)

        binding.firstnameEditText.setText("")
        // A no-op observer keeps continueEnabled active, since a LiveData derived from others only
        // updates while observed.
        activity.viewModel.continueEnabled.observe(activity) {}
        idle()
        assertFalse(activity.viewModel.continueEnabled.value!!)

        binding.firstnameEditText.setText("Joana")
        binding.submitButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<OnboardingFlowData>("EXTRA_FOR_FLOW_DATA")!!
        // The result holds the newly typed first name and the last name from the opening flow
        // data.
        assertEquals("Joana" to "Silva", result.firstName to result.lastName)
        // Destroying the controller ends the activity the test left finishing.
        screen.destroy()
    }

    @Test
    fun `the replace-PIN screen sets the new PIN with the recovery token it is opened with, and says when the two entries differ`() {
        SignInTesting.component()
        app.component.signIn()
        // Asks for a PIN recovery on the number, so SignInTesting.recoveryCode has a code to
        // return for the account's e-mail.
        runBlocking { app.component.weltaNexRepository.recoverPin("+351912345678") }
        val open = Intent(app, ReplacePinActivity::class.java)
            .putExtra("EXTRA_FOR_TOKEN", SignInTesting.recoveryCode("ana.silva@example.com"))
        val activity = Robolectric.buildActivity(ReplacePinActivity::class.java, open).setup().get()
        val pin = activity.binding<PinEntryBinding>().pinEntry

        // First and second entries differ here, so the screen must show the mismatch message
        // instead of saving.
        pin.setText("246802")
        idle()
        pin.setText("135702")
        idleUntil { activity.viewModel.messageText.value == "Os PINs não coincidem. Tenta novamente." }

        // Two equal entries save the PIN with the token and finish with RESULT_OK.
        pin.setText("246802")
        idle()
        pin.setText("246802")
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        try {
            // Signing in with the new PIN shows it was stored; the finally block runs either way.
            app.component.signIn(pin = "246802")
        } finally {
            runBlocking { app.component.sessionManager.loginWithPin("123456", "246802") }
        }
    }

    /** The screen [activity] starts next. */
    private fun next(activity: Activity): Intent {
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // Consumes the intent found by the peek above.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `changing the number goes from the user's number through the PIN and the new number to the code sent to it, which a wrong code doesn't pass`() {
        SignInTesting.component()
        app.component.signIn()
        // The number is built from digits that SignInTesting.newPhoneDigits supplies.
        val newNumber = "+351" + SignInTesting.newPhoneDigits()
        val update = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()

        // UpdatePhoneActivity starts the PIN check on creation, so its first started intent opens
        // that screen.
        val pinScreen = Robolectric.buildActivity(ValidatePinForUpdatePhoneActivity::class.java, next(update)).setup().get()
        // Setting the six digits is enough to go on; no button is pressed.
        pinScreen.binding<PinEntryBinding>().pinEntry.setText("123456")

        val create = Robolectric.buildActivity(CreatePhoneActivity::class.java, next(pinScreen)).setup().get()
        // Lets the new screen's creation work finish before the number is typed.
        idle()
        create.binding<BaseInputFormBinding>().editText.setText(newNumber)
        create.binding<BaseInputFormBinding>().actionButton.performClick()

        val sms = Robolectric.buildActivity(PhoneUpdateSmsValidationActivity::class.java, next(create)).setup().get()
        val codeInput = sms.findViewById<PinEntryEditText>(R.id.sms_code_input)!!
        // Waits until SignInTesting.smsCode stops throwing for the new number, which shows a code
        // was sent to it.
        idleUntil { runCatching { SignInTesting.smsCode(newNumber) }.isSuccess }
        val code = SignInTesting.smsCode(newNumber)
        try {
            // A wrong code is picked to differ from the real one: "1111" if the code is "0000",
            // "0000" otherwise.
            codeInput.setText(if (code == "0000") "1111" else "0000")
            idleUntil { codeInput.error == "Código errado" }
            codeInput.setText("")
            codeInput.setText(code)
            // A right code finishes the code screen and, through results, the screen the change
            // began from.
            idleUntil { sms.isFinishing && update.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
            assertTrue(pinScreen.isFinishing && create.isFinishing)
            // The profile read back from the repository must now show the new number.
            assertEquals(newNumber, runBlocking { app.component.userProfileRepository.getUserProfileSuspend().getOrThrow()!!.phoneNumber })
        } finally {
            runBlocking {
                // Runs whatever the outcome, with a reset and login on the first account's number
                // using the SMS code the test helper reads for it.
                app.component.authRepository.requestPasswordReset("+351912345678")
                app.component.authRepository.login(SignInTesting.smsCode("+351912345678"), "+351912345678")
            }
        }
    }

    @Test
    fun `the notifications screen asks for the first preference the user is out of, saves it once confirmed, and sends nothing when declined`() {
        SignInTesting.component()
        // Signs in as the second account, whose preferences are read before and compared after.
        app.component.signIn("+351923456789", "654321")
        fun preferences() = runBlocking { app.component.userProfileRepository.getCommunicationPreferences().getOrThrow()!! }
        val before = preferences()
        // Waits for a showing BottomSheetDialog that is not shown, because getLatestDialog still
        // returns the previous sheet once a new activity opens.
        fun sheet(shown: android.app.Dialog?): BottomSheetDialog {
            idleUntil { ShadowDialog.getLatestDialog().let { it is BottomSheetDialog && it !== shown && it.isShowing } }
            return ShadowDialog.getLatestDialog() as BottomSheetDialog
        }
        try {
            val first = Robolectric.buildActivity(NotificationsActivity::class.java).setup()
            val declined = sheet(null)
            // The first preference the user is out of is the one the sheet asks about.
            assertEquals("Recebe notificações da app com as novidades e ofertas.", declined.findViewById<TextView>(R.id.tv_message)!!.text)
            declined.findViewById<View>(R.id.btn_cancel)!!.performClick()
            idle()
            // Declining must leave the server's preferences exactly as read before.
            assertEquals(before, preferences())
            first.destroy()

            Robolectric.buildActivity(NotificationsActivity::class.java).setup()
            sheet(declined).findViewById<View>(R.id.btn_confirm)!!.performClick()
            // Confirming must change only onlinePublicity to true; every other field stays as
            // before.
            idleUntil { preferences() == before.copy(onlinePublicity = true) }
        } finally {
            // Writes the preferences read at the start back whatever the test's outcome.
            runBlocking { app.component.userProfileRepository.updateCommunicationPreferences(before) }
        }
    }
}
