/*
 * Exercises the loyalty card jobs of a signed-in user through models taken from the component. The
 * jobs are registering someone else's card, requesting a virtual card, answering share requests,
 * and joining, changing and leaving clubs, plus the error paths of several of these. signIn logs
 * in and records whether the user is the one without a card, so removeCardGiven deletes a card
 * only after those tests. viewModel and screenModel call the factories in the component's
 * loyaltyViewModels and loyaltyScreenModels maps. awaitLive keeps a LiveData observed, as a screen
 * would, while it runs the main looper. Suspend calls go through await, and Compose-state waits go
 * through awaitState.
 */
package loyalty

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.barcode.Barcode
import app.clubs.ClubFormScreen
import app.clubs.ClubWelcomeScreen
import app.designsystem.foundation.AppTheme
import app.di.AppComponent
import app.di.loyaltyScreenModels
import app.di.loyaltyViewModels
import app.home.awaitState
import app.loyalty2.LoyaltyCardFetcher
import cafe.adriel.voyager.core.model.ScreenModel
import core.result.Result
import imagecard.ImageCardState
import ixdatix.IxdaTixAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.CardRegistrationResumeDestination
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationViewModel
import navigation.ContinueVirtualCardFlowNavigation
import navigation.VirtualCardPreferencesDoneNavigation
import org.junit.After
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
import pm.ClubHomeViewModel
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.local.models.clubs.FormFieldOption
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel
import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateViewModel
import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel
import pt.bravitra.app.presentation.clubs.wine.update.IxdaTixUpdateViewModel
import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardDataConfirmationViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel
import signin.SignInTesting
import signin.SignInTesting.await
import start.ScreenDump
import java.time.Duration

/** The loyalty card jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyJobsTest {
    /**
     * Set before each test. The logins in signIn and every model below go through it.
     */
    private lateinit var component: AppComponent

    @Before
    fun start() {
        component = SignInTesting.component()
    }

    /** The card a test gave the user without one is taken back, as the other tests expect him. */
    @After
    fun removeCardGiven() {
        // Runs only after a test that signed in as the user without a card. Any failure of the
        // delete is swallowed.
        if (signedInWithoutCard) runCatching { await { component.loyaltyCardService.deleteCard() } }
    }

    /**
     * Written by signIn and read by removeCardGiven. JUnit makes a new instance for each test, so
     * the flag starts false each time.
     */
    private var signedInWithoutCard = false

    private fun signIn(phone: String = "+351912345678", pin: String = "123456") {
        // Decided by the phone number alone, so the last signIn of a test sets it.
        signedInWithoutCard = phone == "+351923456789"
        await { component.loginSession.login(phone, pin, null).getOrThrow() }
    }

    /**
     * The factories return a plain ViewModel, and the cast to the erased T is unchecked, so a
     * wrong class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T =
        component.loyaltyViewModels.getValue(type)(handle) as T

    /**
     * The reified type supplies the class to look up, and the cast here is checked.
     */
    private inline fun <reified T : ScreenModel> screenModel(): T = component.loyaltyScreenModels.getValue(T::class.java)() as T

    @Test
    fun `a card of someone else is registered and waits for its owner's approval`() {
        signIn("+351923456789", "654321")
        // The card is registered straight through the repository, with spaces in the number and an
        // empty second argument. getOrThrow fails the test on an error.
        await { component.loyaltyRepository.registerMelneRiaCard("2900 0000 0002 5", "").getOrThrow() }

        val card = await { screenModel<LoyaltyCardFetcher>().fetchCards() } as Result.Success
        // The registered card is not yet confirmed, so its status is Pending.
        assertEquals(LoyaltyCard.MelneRiaStatus.Pending, card.value.melneRiaStatus)
        val pending = screenModel<LoyaltyPendingViewModel>()
        // validateCard must return true before the state is read.
        assertTrue(await { pending.validateCard() })
        // Waits until the info label includes the card's name as the fetcher returned it.
        val state = awaitState(pending.state) { it.infoLabelText.contains(card.value.name!!) }

        // The screen's button opens the sheet that leads on to the card's state.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The pending view is drawn on its own in a bare activity, inside the app's theme, from
        // the state just read.
        activity.setContent { AppTheme { LoyaltyPendingView(state) } }
        shadowOf(Looper.getMainLooper()).idle()
        // Finds a semantics node whose text matches while ignoring case. first throws if no such
        // node is on screen.
        fun node(text: String) = ScreenDump.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) }
        }
        val height = activity.window.decorView.height
        // At first the sheet's title lies at or below the bottom of the window, so it is off
        // screen.
        assertTrue(node("Pedido pendente").boundsInRoot.top >= height)
        // The button's click action is invoked through its semantics, not by a touch.
        node("Percebi").config[SemanticsActions.OnClick].action!!()
        // The sheet is placed anew as its view is laid out, frame by frame while it moves up.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        // Twenty rounds of relayout, each with 100 ms of looper time, give two seconds in all for
        // the sheet to move up.
        repeat(20) { compose.requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Once the sheet has moved, the title's top is inside the window.
        assertTrue(node("Pedido pendente").boundsInRoot.top < height)
    }

    @Test
    fun `a physical card of someone else is looked up and its resume tells that its owner is unknown`() {
        signIn("+351923456789", "654321")
        val registration = registration()
        registration.cardNumber.value = "2900 0000 0002 5"

        CoroutineScope(Dispatchers.Main).launch { registration.registerCard() }
        // The first event pairs a destination with the data it needs.
        val (destination, data) = await { registration.eventFlow.first() }

        assertEquals(CardRegistrationResumeDestination, destination)
        val resume = (data as OnboardingFlowData).resumeInfoRow!!
        assertEquals(LoyaltyCard.MelneRiaStatus.UnknownOwner, data.melneRiaStatus)
        // The resume row's error must be the app's own unknown-owner string.
        assertEquals(RuntimeEnvironment.getApplication().getString(pt.bravitra.app.R.string.unknown_owner_message), resume.errorMessage)
    }

    /**
     * Each call makes a new registration model with an empty OnboardingFlowData under
     * EXTRA_FOR_FLOW_DATA.
     */
    private fun registration() =
        viewModel(CardRegistrationViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to OnboardingFlowData())))

    @Test
    fun `a virtual card is requested with the chosen permissions and the user then holds it`() {
        signIn("+351923456789", "654321")
        // The flow data handed in as the screen's extra holds first name, surname, phone and
        // e-mail.
        val start = VirtualCardFlowData("Bruno", "Costa", "+351923456789", "bruno@example.com")
        val preferences = viewModel(VirtualCardPreferencesViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to start)))
        // Waits through loading until the preferences' consents have been filled in.
        awaitLive(preferences.loading) { preferences.flowData.consents != null }
        // Turning notifications on is what shows up as communications in the flow data that is
        // passed on.
        preferences.notifications.value = true

        preferences.confirmPreferences()
        // The event pairs the done navigation with the updated flow data.
        val (done, data) = await { preferences.eventFlow.first() }
        assertEquals(VirtualCardPreferencesDoneNavigation, done)
        assertTrue((data as VirtualCardFlowData).communications)

        // The confirmation model is built with that data and emits its navigation with no further
        // call from the test.
        val confirmation = viewModel(VirtualCardDataConfirmationViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to data)))
        assertEquals(ContinueVirtualCardFlowNavigation, await { confirmation.eventFlow.first() }.first)
        // The cards are refreshed from the server so the newly made card is read.
        val card = await { component.loyaltyRepository.refreshCardsList().getOrThrow() }
        assertEquals(LoyaltyCard.Type.MelneRia, card.type)
        // The card's name joins the first name and surname from the flow data.
        assertEquals("Bruno Costa", card.name)
        // The card screen draws its number as EAN-13, which refuses a wrong check digit.
        Barcode().generateBitmap(card.cardNumber, Barcode.BarcodeSymbology.EAN13, 380, 120)
    }

    @Test
    fun `a request to share the card is accepted and another declined, and both leave the pending ones`() {
        signIn()
        val invites = viewModel(LoyaltyCardInvitesViewModel::class.java)
        // load starts the fetch, and the results arrive in the invites LiveData.
        invites.load()
        // Waits for a non-empty list. Its first request is the one accepted.
        val request = awaitLive(invites.invites) { !it.isNullOrEmpty() }!!.first()
        assertEquals("Rui Silva", request.requesterName)

        invites.acceptInvite(request)
        // Waits until the accepted id is gone from the list. The one request left is answered
        // next.
        val left = awaitLive(invites.invites) { it?.none { invite -> invite.id == request.id } == true }!!
        assertEquals(listOf("Marta Sousa"), left.map { it.requesterName })

        // single() fails unless exactly one request remained.
        invites.rejectInvite(left.single())
        // Rejecting the last request must leave the list empty.
        awaitLive(invites.invites) { it?.isEmpty() == true }
    }

    @Test
    fun `the baby club is joined through its form and then shows as requested`() {
        signIn()
        val clubs = screenModel<ClubHomeViewModel>()
        // Waits for the clubs to load before a club is looked up by its id.
        awaitState(clubs.uiState) { it.cards.isNotEmpty() }
        val baby = clubs.findClub("baby")!!
        // The form gets the club under EXTRA_FOR_CLUB.
        val form = viewModel(TorteNiaUpdateViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_CLUB" to baby)))
        form.babyName.value = "Leonor"
        // The date is given as day/month/year text.
        form.birthdate.value = "01/02/2024"

        form.submit()
        val (welcome, _) = await { form.eventFlow.first() }

        // Submitting leads to the club's welcome screen.
        assertEquals(ClubWelcomeScreen, welcome)
        // A new screen model is taken, so the clubs are loaded again. The baby club must now show
        // as a Secondary card.
        val state = awaitState(screenModel<ClubHomeViewModel>().uiState) { state -> state.cards.any { it.id == "baby" && it is ImageCardState.Secondary } }
        // The wine club's card must still be Primary.
        assertTrue(state.cards.first { it.id == "wine" } is ImageCardState.Primary)
        // Unsubscribes with a copy marked as requested, so later tests start without this
        // membership.
        await { component.clubManager.unsubscribe(baby.copy(isRequested = true)).getOrThrow() }
    }

    @Test
    fun `a member of the wine club changes his details from the club's home and then leaves it`() {
        signIn()
        // Joining the wine club uses the same update form, given a bare Club.
        val join = viewModel(IxdaTixUpdateViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_CLUB" to Club("wine", "Clube do Vinho"))))
        join.birthdate.value = "01/01/1980"
        join.onOptionChanged(FormFieldOption("Tinto", "Tinto"), IxdaTixAction.ADD)
        join.submit()
        assertEquals(ClubWelcomeScreen, await { join.eventFlow.first() }.first)

        val home = viewModel(IxdaTixHomeViewModel::class.java)
        // Waits until the home model's club shows as requested.
        await { home.club.first { it?.isRequested == true } }
        home.update()
        // The update event carries the club as the member holds it, and that club is handed to a
        // new form.
        val (form, member) = await { home.eventFlow.first() }
        assertEquals(ClubFormScreen, form)
        val change = viewModel(IxdaTixUpdateViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_CLUB" to member)))
        change.birthdate.value = "02/02/1980"
        // The change adds a second option along with a new birth date.
        change.onOptionChanged(FormFieldOption("Branco", "Branco"), IxdaTixAction.ADD)
        change.submit()
        assertEquals(ClubWelcomeScreen, await { change.eventFlow.first() }.first)

        home.leave()
        // Leaving is done once the club's flag turns back to false.
        await { home.club.first { it?.isRequested == false } }
    }

    /** Where the loyalty entry sends a card holder; what an invalid card number, an answer to a request that is gone, and a club form left incomplete show. */
    @Test
    fun `card status routing, invitation replies and club forms`() {
        signIn()
        val own = await { screenModel<LoyaltyCardFetcher>().fetchCards() } as Result.Success
        // This user holds a primary card of the programme's own type.
        assertTrue(own.value.type == LoyaltyCard.Type.MelneRia && own.value.isPrimary)
        val programme = viewModel(LoyaltyViewModel::class.java)
        // The programme view model must produce its fuel benefits, and any non-null value counts.
        awaitLive(programme.fuelBenefitsLiveData()) { it != null }

        val invites = viewModel(LoyaltyCardInvitesViewModel::class.java)
        // A request id the server does not know, so rejecting it must set an error.
        invites.rejectInvite(pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest("inv-gone", "Rui", "+351961112223"))
        assertTrue(awaitLive(invites.error) { !it.isNullOrEmpty() }!!.isNotBlank())

        val registration = registration()
        // Twelve digits where the full number used above has thirteen, so registration shows an
        // error instead of moving on.
        registration.cardNumber.value = "2900 0000 0002"
        CoroutineScope(Dispatchers.Main).launch { registration.registerCard() }
        assertTrue(awaitLive(registration.errorLabelState) { !it.isNullOrEmpty() }!!.isNotBlank())
        // The error flag for the field is set as well.
        assertEquals(true, registration.isErrorEnabledState.value)

        val wine = Club("wine", "Clube do Vinho")
        val form = viewModel(IxdaTixUpdateViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_CLUB" to wine)))
        form.onOptionChanged(FormFieldOption("tinto"), IxdaTixAction.ADD)
        // A birth date 17 years before today. With one option chosen, submitting must report the
        // incomplete-form string.
        form.birthdate.value = java.time.LocalDate.now().minusYears(17)
            .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        form.submit()
        assertEquals(RuntimeEnvironment.getApplication().getString(pt.bravitra.app.R.string.club_form_incomplete), form.error.value)

        val baby = viewModel(TorteNiaUpdateViewModel::class.java, SavedStateHandle(mapOf("EXTRA_FOR_CLUB" to Club("baby"))))
        // A baby birth date far in the future, with the name given, must get the same message as
        // the wine form.
        baby.birthdate.value = "01/01/2999"
        baby.babyName.value = "Leonor"
        baby.submit()
        assertEquals(form.error.value, baby.error.value)
    }

    /** Keeps [live] observed, as its screen does, and runs the main looper until [predicate] holds. */
    private fun <T> awaitLive(live: LiveData<T>, predicate: (T?) -> Boolean): T? {
        // An empty observer is enough to make the LiveData active.
        val observer = androidx.lifecycle.Observer<T> {}
        live.observeForever(observer)
        try {
            val deadline = System.currentTimeMillis() + 15_000
            // Up to 15 seconds. The predicate is tried after each idle, and the value it accepts
            // is returned.
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                if (predicate(live.value)) return live.value
                Thread.sleep(20)
            }
            // The failure message carries the last value seen.
            throw AssertionError("Timed out; last value ${live.value}")
        } finally {
            // The observer is removed on every path, on return and on timeout alike.
            live.removeObserver(observer)
        }
    }
}
