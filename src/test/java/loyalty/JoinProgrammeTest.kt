/*
 * Tests joining the loyalty programme and registering a physical card. The view models and screen
 * models are made by the factories in the component's loyaltyScreenModels and loyaltyViewModels
 * maps. Before each test, signIn builds the component through SignInTesting and logs a user in.
 * Afterwards, removeCardGiven deletes any card and ignores failures. Suspend calls go through
 * await. A test may log in as another user partway through, and the models built after that read
 * the new session. One test starts MainActivity on the card form while it collects uncaught
 * exceptions from every thread.
 */
package loyalty

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.loyaltyScreenModels
import app.di.loyaltyViewModels
import app.feature.user.UserStatusUseCase
import app.loyalty2.LoyaltyCardFetcher
import app.presentation.loyalty.OnboardingResumeViewModel
import backend.BackendServer
import com.google.firebase.FirebaseApp
import core.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melneria.CreateMelneRiaViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.create.CreateMelneRiaScreen
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationViewModel
import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeViewModel
import pt.bravitra.app.presentation.main.MainActivity
import push.PushTestApp
import resumeitems.LoyaltyCardScreen
import signin.SignInTesting
import signin.SignInTesting.await
import start.ScreenDump
import java.time.Duration

/** Joining the programme and registering a physical card, for the user without a card, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JoinProgrammeTest {
    /**
     * Set in signIn, and every model below is taken from its maps.
     */
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        component = SignInTesting.component()
        // getOrThrow makes a failed login fail the test here rather than at a later step.
        await { component.loginSession.login("+351923456789", "654321", null).getOrThrow() }
    }

    @After
    fun removeCardGiven() {
        // runCatching keeps a missing card, or a failed delete, from failing a test that already
        // passed.
        runCatching { await { component.loyaltyCardService.deleteCard() } }
    }

    @Test
    fun `without cards of his own the intro leads to creating a card from his profile`() {
        // The loyalty entry routes a card that is no primary MelneRia card, and not pending, to the intro.
        val card = (await { screenModel<LoyaltyCardFetcher>().fetchCards() } as Result.Success).value
        assertFalse(card.type == LoyaltyCard.Type.MelneRia && card.isPrimary)
        assertNotEquals(LoyaltyCard.MelneRiaStatus.Pending, card.melneRiaStatus)
        assertTrue(await { screenModel<UserStatusUseCase>().isUserActive() })

        // Each map entry is a factory, and calling it makes a new model, which is then cast back
        // to its class.
        val intro = component.loyaltyScreenModels.getValue(OnboardingResumeViewModel::class.java)() as OnboardingResumeViewModel
        await { intro.loadOnboardingData() }
        // loadOnboardingData fills onboardingFlow, and the non-null assertion fails if it was left
        // empty.
        val flow = intro.onboardingFlow.value!!
        assertEquals("+351923456789", flow.phoneNumber)
        assertTrue(flow.cards.isEmpty())

        val create = component.loyaltyScreenModels.getValue(CreateMelneRiaViewModel::class.java)() as CreateMelneRiaViewModel
        val form = create.toVirtualCardFlowData()
        // The form's first name must come from the model's user, and its phone from the signed-in
        // session.
        assertEquals(create.user.firstName to "+351923456789", form.firstName to form.phoneNumber)
        assertEquals("bruno.costa@example.com", form.email)
    }

    @Test
    @Config(application = PushTestApp::class)
    fun `a user with no first name in his profile is shown the card's form`() {
        // The account record on the backend is edited in place, so the empty first name lasts
        // until the finally block puts a name back.
        val account = BackendServer.backend!!.accountByPhone("+351923456789")!!
        account.profile = account.profile.copy(firstName = "")
        // What a device would end the app for, as the app's start takes it.
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected here instead of ending the run. The
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Logs in again after the profile change, so the session that follows is made with the
            // edited profile.
            await { component.loginSession.login("+351923456789", "654321", null).getOrThrow() }
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.initializeApp(app)
            // The intent opens MainActivity with the card form as its screen.
            val intent = MainActivity.createScreensIntent(app, listOf(CreateMelneRiaScreen()), true)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val end = System.currentTimeMillis() + 20_000
            // Advances looper time in 100 ms steps until the user's e-mail shows in the screen's
            // texts, for up to 20 seconds of wall time.
            while ("bruno.costa@example.com" !in ScreenDump.texts(activity) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            // The form's first focus is asked for once it shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The assertion message holds the dumped texts, so a failure shows what was on screen.
            assertTrue(ScreenDump.texts(activity).toString(), "bruno.costa@example.com" in ScreenDump.texts(activity))
            // No exception may have reached the handler while the form loaded.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            account.profile = account.profile.copy(firstName = "Bruno")
        }
    }

    @Test
    fun `a user whose number holds a card resumes with it, and one of a foreign number is led to the international card`() {
        // A different user signs in, and the models built after this read that user's session.
        await { component.loginSession.login("+351931234567", "135790", null).getOrThrow() }
        val intro = screenModel<OnboardingResumeViewModel>()
        await { intro.loadOnboardingData() }
        // Exactly one card, shown by its masked number, is offered for this user to resume with.
        assertEquals(listOf("*********0032"), intro.onboardingFlow.value!!.cards.map { it.maskedCardNumber })

        await { component.loginSession.login("+34612345678", "246802", null).getOrThrow() }
        // For this foreign-number user, isUserActive must return false.
        assertFalse(await { screenModel<UserStatusUseCase>().isUserActive() })
    }

    /**
     * The reified type gives the class to look up. getValue throws if the map has no factory for
     * it.
     */
    private inline fun <reified T : cafe.adriel.voyager.core.model.ScreenModel> screenModel(): T =
        component.loyaltyScreenModels.getValue(T::class.java)() as T

    @Test
    fun `a physical card looked up is registered from its resume and waits for approval`() {
        // The view model gets a saved-state handle holding an empty OnboardingFlowData under
        // EXTRA_FOR_FLOW_DATA.
        val registration = component.loyaltyViewModels.getValue(CardRegistrationViewModel::class.java)(
            SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to pt.bravitra.app.data.local.flows.OnboardingFlowData())),
        ) as CardRegistrationViewModel
        registration.cardNumber.value = "2900000000025"
        // registerCard is started on the main dispatcher without waiting, and its outcome is read
        // from eventFlow below.
        CoroutineScope(Dispatchers.Main).launch { registration.registerCard() }
        // The second part of the first event is the flow data of the card that was looked up, and
        // it is handed on to the resume model.
        val lookedUp = await { registration.eventFlow.first() }.second

        val resume = component.loyaltyViewModels.getValue(CardRegistrationResumeViewModel::class.java)(
            SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to lookedUp)),
        ) as CardRegistrationResumeViewModel
        resume.submit()
        // The event pairs the next screen with its data.
        val (screen, status) = await { resume.eventFlow.first() }

        assertEquals(LoyaltyCardScreen, screen)
        assertEquals(LoyaltyCard.MelneRiaStatus.Pending, (status as LoyaltyCardFlowData).status)
        // The pending text must include the registered card number.
        assertTrue(status.pendingText.contains("2900000000025"))
    }
}
