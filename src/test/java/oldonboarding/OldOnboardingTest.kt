/*
 * Walks the older onboarding activities, each opened with an OnboardingFlowData parcel under
 * EXTRA_FOR_FLOW_DATA, and checks which activity each step starts next and what flow data it hands
 * on. A step is driven through its view model's click listener, through data-bound views under
 * android.R.id.content, or merely by creating the activity. nextStarted then turns the main looper
 * until the application's queue of started activities yields an intent, and consumes it, so each
 * start is read once and in order. Intents read this way are fed straight into the next
 * buildActivity, chaining the steps as the app would. A user is signed in before every test.
 */
package oldonboarding

import account.AccountTesting
import account.AccountTesting.signIn
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding
import app.databinding.PinEntryBinding
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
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
import pt.bravitra.app.data.local.flows.PhoneFlowData
import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailActivity
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationActivity
import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeActivity
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.onboarding.loyaltycard.OnboardingCardTutorialActivity
import pt.bravitra.app.presentation.onboarding.loyaltycard.OnboardingOtherUserCardTutorialActivity
import pt.bravitra.app.presentation.onboarding.nif.OnboardingNifActivity
import pt.bravitra.app.presentation.onboarding.pin.CreatePinActivity
import pt.bravitra.app.presentation.onboarding.resume.OnboardingResumeActivity
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import resumeactions.ResumeAction
import android.app.Activity
import pt.bravitra.app.presentation.onboarding.success.OnboardingSuccessActivity
import push.PushTestApp

/** The older onboarding's screens as their activities run, their view models from the app's component, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldOnboardingTest {
    /**
     * Resolved on each access and cast to PushTestApp for its component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp

    @Before
    fun signIn() {
        AccountTesting.component()
        // Every test runs with a signed-in user, so the steps' backend calls act on that account.
        app.component.signIn()
    }

    /**
     * data is cast to Parcelable; a value that is not one throws ClassCastException before the
     * intent is built.
     */
    private fun open(type: Class<*>, data: Any) = Intent(app, type).putExtra("EXTRA_FOR_FLOW_DATA", data as android.os.Parcelable)

    /** Turns the main looper until the activity started next is there; its intent. */
    private fun nextStarted(): Intent {
        // Limit of 20 seconds, checked after each attempt by an assertion that fails with "Nothing
        // started".
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling first lets queued tasks start the activity before the queue is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Reads the application's shadow, not one activity's, so a start from any screen is
            // returned, the oldest first, and removed from the queue.
            shadowOf(app).nextStartedActivity?.let { return it }
            assertTrue("Nothing started", System.currentTimeMillis() < end)
            // The sleep lets backend answers arrive on other threads between turns.
            Thread.sleep(10)
        }
    }

    /**
     * getParcelableExtra(String) is deprecated from API 33 on; the !! fails the test if an intent
     * carries no flow data.
     */
    @Suppress("DEPRECATION")
    private val Intent.flowData get() = getParcelableExtra<OnboardingFlowData>("EXTRA_FOR_FLOW_DATA")!!

    @Test
    fun `the card tutorial leads to the PIN step, whose PIN leads to the success screen, which opens the app once the profile is synced`() {
        val tutorial = Robolectric.buildActivity(OnboardingCardTutorialActivity::class.java,
            open(OnboardingCardTutorialActivity::class.java, OnboardingFlowData(phoneNumber = "+351912345678"))).setup().get()
        // The listener is called with a null view, as nothing in it here needs the clicked view.
        tutorial.viewModel.continueClickListener.onClick(null)
        val pinStep = nextStarted()
        assertEquals(CreatePinActivity::class.java.name, pinStep.component!!.className)

        val pinScreen = Robolectric.buildActivity(CreatePinActivity::class.java, pinStep).setup().get()
        // Typing the six digits into the data-bound PIN field is enough to move on; no button is
        // pressed.
        DataBindingUtil.findBinding<PinEntryBinding>(pinScreen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.pinEntry.setText("432109")
        val success = nextStarted()
        assertEquals(OnboardingSuccessActivity::class.java.name, success.component!!.className)
        // The PIN typed on the previous screen travels on in the flow data passed to the success
        // screen.
        assertEquals("432109", success.flowData.pin)

        // Only created; the start of MainActivity is awaited through nextStarted.
        Robolectric.buildActivity(OnboardingSuccessActivity::class.java, success).setup()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun `the tutorial of another user's card links that user's card first`() {
        // otherUserData holds the second number whose card is linked first.
        val data = OnboardingFlowData(phoneNumber = "+351912345678", otherUserData = PhoneFlowData("+351923456789"))
        val tutorial = Robolectric.buildActivity(OnboardingOtherUserCardTutorialActivity::class.java,
            open(OnboardingOtherUserCardTutorialActivity::class.java, data)).setup().get()
        tutorial.viewModel.continueClickListener.onClick(null)
        val linking = nextStarted()
        assertEquals(CardRegistrationActivity::class.java.name, linking.component!!.className)
        // The linking step is given the other user's number as its phoneNumber, not the signed-in
        // one.
        assertEquals("+351923456789", linking.flowData.phoneNumber)
    }

    @Test
    fun `the NIF step checks the e-mail and finds the user's card, then opens its resume`() {
        // With an e-mail already present, creating the NIF step alone is enough to start the
        // resume screen.
        Robolectric.buildActivity(OnboardingNifActivity::class.java,
            open(OnboardingNifActivity::class.java, OnboardingFlowData(phoneNumber = "+351912345678", email = "ana.silva@example.com"))).setup()
        val resume = nextStarted()
        assertEquals(AvailableCardsResumeActivity::class.java.name, resume.component!!.className)
        assertEquals("Ana", resume.flowData.firstName)
        // The resume row carries the masked card number as the backend returns it.
        assertEquals("*********0018", resume.flowData.resumeInfoRow!!.infoValue)
    }

    @Test
    fun `without an e-mail the NIF step asks for one, and a NIF the server refuses shows as the field's error`() {
        val nif = Robolectric.buildActivity(OnboardingNifActivity::class.java,
            open(OnboardingNifActivity::class.java, OnboardingFlowData(phoneNumber = "+351912345678"))).setup().get()
        // Without an e-mail, creating the screen starts EditEmailActivity at once, yet the NIF
        // form stays usable for the rest of the test.
        assertEquals(EditEmailActivity::class.java.name, nextStarted().component!!.className)

        val form = DataBindingUtil.findBinding<FormBinding>(nif.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        form.inputField.setText("123")
        form.submitButton.performClick()
        // The edit text's grandparent is the TextInputLayout that holds the error.
        val field = form.inputField.parent.parent as TextInputLayout
        val end = System.currentTimeMillis() + 20_000
        // Loops until the layout shows an error, failing once 20 seconds pass.
        while (field.error.isNullOrEmpty()) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The text shown is the one the backend's refusal turns into.
        assertEquals("NIF inválido", field.error)
    }

    @Test
    fun `the resume's edit returns the flow data, whose card is registered to the user before the PIN step`() {
        // One provisory card and a matching resume row, so the resume has a card to register.
        val data = OnboardingFlowData(phoneNumber = "+351912345678", cards = listOf(MelneRiaCardProvisory("*********0018", "9c1f0018", "2900000000018")),
            resumeInfoRow = OnboardingResumeInfoRow("Cartão", "*********0018", ""))
        val resume = Robolectric.buildActivity(OnboardingResumeActivity::class.java, open(OnboardingResumeActivity::class.java, data)).setup().get()
        // EDIT starts UserDataUpdateActivity with the current flow data.
        resume.handleAction(ResumeAction.EDIT)
        val edit = nextStarted()
        assertEquals(UserDataUpdateActivity::class.java.name, edit.component!!.className)

        // Feeds back RESULT_OK with the same flow data, as the edit screen returns it; the resume
        // then goes on to the PIN step.
        shadowOf(resume).receiveResult(edit, Activity.RESULT_OK, Intent().putExtra("EXTRA_FOR_FLOW_DATA", edit.flowData))
        val pinStep = nextStarted()
        assertEquals(CreatePinActivity::class.java.name, pinStep.component!!.className)
        // By then the flow data carries OwnerNoRequests as the card's status.
        assertEquals(LoyaltyCard.MelneRiaStatus.OwnerNoRequests, pinStep.flowData.melneRiaStatus)
    }
}
