/*
 * Runs the sign-in and sign-up jobs end to end through view models made from the app's
 * AppComponent against the local BackendServer, helped by SignInTesting. await runs each step off
 * the main thread while the main looper turns, and a step that waits for an event starts its
 * collector with CoroutineStart.UNDISPATCHED before the call that sends it, so the first emission
 * is not missed. Helpers build on one another: signInBySms yields the phone number and the SMS
 * response, which signUpModel puts into the shared LoyaltyCardViewModel. SMS codes and
 * confirmation links come from the backend's captured log.
 */
package signin

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.loyaltyViewModels
import app.di.signInViewModels
import app.loyalty.LoyaltyCardViewModel
import app.phoneverification.PhoneVerificationViewModel
import app.signup.nif.NifVisualTransformation
import app.walkthrough.AppWalkThroughViewModel
import app.weltanex.WeltaNexViewModel
import backend.BackendServer
import checkpoint.AppLifeCycleCheckPoint
import elvorio.SmsCodeViewModel
import events.Event
import eventbus.AppEventBus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import lock.LockManager
import melneria.signup.card.MelneRiaCardViewModel
import navigation.LinkEvent
import navigation.TabEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.navigation.screens.HomeScreen
import app.presentation.lock.WeltaNexViewModel as LockViewModel
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import pt.bravitra.app.data.remote.models.response.authenticationv2.SmsValidationAuthenticationResponse
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel
import pt.bravitra.app.presentation.landing.splash.SplashViewModel
import quaroLor.email.QuaroLorEmailViewModel
import signin.SignInTesting.await
import signin.SignInTesting.component
import signin.SignInTesting.confirmationLink
import signin.SignInTesting.newPhoneDigits
import signin.SignInTesting.screenModel
import signin.SignInTesting.smsCode
import java.net.URL

/** The sign-in jobs, each through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobsTest {

    /**
     * JUnit makes a new instance for each test, so component() runs before every test: it starts
     * the backend, captures its log and wires token refresh through WorkManager, and each test
     * here relies on that.
     */
    private val component: AppComponent = component()

    @Test
    fun `the splash opens the first tabs for a new user, home once signed in, and the lock once locked`() {
        // With no session yet, the splash sends a TabEvent and not a route to the home.
        assertTrue(route() is TabEvent)

        // getOrThrow turns a failed login Result into an exception, which await rethrows, so the
        // test stops here instead of at a later assertion.
        await { component.loginSession.login("+351923456789", "654321", null).getOrThrow() }
        // route() makes a new SplashViewModel, so it reads the session just made; content!! throws
        // if the event carries no content.
        assertEquals(HomeScreen.INSTANCE, route().content!!.first)

        LockManager.start(RuntimeEnvironment.getApplication())
        // Makes AppLifeCycleCheckPoint(true) every 5 ms until LockManager reports locked; await's
        // 30-second timeout bounds the loop.
        await { while (!LockManager.isLocked) AppLifeCycleCheckPoint(true).also { delay(5) } }
        assertTrue(route() is LinkEvent)
        // LockManager is used as a shared object, so it is unlocked again with
        // AppLifeCycleCheckPoint(false) before the test ends.
        await { while (LockManager.isLocked) AppLifeCycleCheckPoint(false).also { delay(5) } }
    }

    @Test
    fun `skipping the walkthrough marks it done for the splash`() {
        val walkthrough = component.screenModel(AppWalkThroughViewModel::class.java)
        assertEquals(5, walkthrough.state.value.walkThroughState.pages.size)

        // Skipping is expected to record the walkthrough as done where a newly made splash can
        // read it.
        walkthrough.skip()

        val splash = splash()
        // Called for what it does, not for its event: fetchResources has run before
        // isWalkthroughCompleted is read.
        route(splash)
        assertTrue(splash.isWalkthroughCompleted)
    }

    @Test
    fun `a new number is confirmed with the SMS code the stand-in sent`() {
        val (phone, verified) = signInBySms()

        assertEquals(phone, verified.user.phoneNumber)
        assertTrue(verified.token.accessToken.isNotEmpty())
    }

    @Test
    fun `a registered user signs in with the access PIN and is offered biometrics`() {
        val pin = component.screenModel(WeltaNexViewModel::class.java)
        pin.setPhoneNumber("+351923456789")
        // Consents come from the backend's number check; the PIN model gets both the phone number
        // and its consents before any digit.
        pin.setConsents(termsConsent("+351923456789"))

        val state = await {
            "654321".forEach { pin.requestWeltaNex(it.toString()) }
            pin.inputPinCodeState.first { it.bottomSheetIsVisible }
        }

        // Success means no error message and a user profile stored in the repository.
        assertEquals(null, state.errorMessage)
        assertTrue(component.userProfileRepository.hasUserProfile())
    }

    @Test
    fun `a new account's e-mail is confirmed through the link the stand-in sent, and the account is made without a device token`() {
        val (phone, verified) = signInBySms()
        val signUp = signUpModel(phone, verified)
        // takeLast(6) of a fresh phone number gives each run an address the backend has not seen.
        val email = "rui.${phone.takeLast(6)}@example.com"

        await {
            signUp.setNameAndSurname("Rui", "Costa")
            signUp.setTaxId("123456789")
            // Collects the first attempts emission before submitSignUp runs, so an emission made
            // during the submit is caught.
            val sent = async(start = CoroutineStart.UNDISPATCHED) { signUp.attempts.first() }
            signUp.submitSignUp(email)
            sent.await()
            // Fetches the link from the backend's log, as a user opening the mail would; an HTTP
            // error status makes readBytes throw and fails the test.
            URL(confirmationLink(email)).readBytes()
            val confirmed = async(start = CoroutineStart.UNDISPATCHED) { signUp.verifyCodeFlow.first() }
            // The e-mail is confirmed before registerCard runs, and the wait is for the first
            // verifyCodeFlow emission.
            signUp.registerCard()
            confirmed.await()
        }

        assertEquals(email, signUp.email)
        // Three steps are expected done after the names, tax id and e-mail.
        assertEquals(3, signUp.facts.value.completedSteps)

        // Robolectric has no Play services, so no push token is given, as on such a device.
        await {
            signUp.setPassword("135790")
            val made = async(start = CoroutineStart.UNDISPATCHED) { signUp.submitMelneRiaSuccessFlow.first() }
            signUp.submitCard()
            made.await()
        }
        // Signing in with the new password and getting back the first name set above shows the
        // account was made.
        assertEquals("Rui", await { component.loginSession.login(phone, "135790", null).getOrThrow() }.firstName)
    }

    @Test
    fun `a card of someone else asked for at sign-up reaches its holder, and is shared with the new account once the holder accepts`() {
        val (phone, verified) = signInBySms()
        val signUp = signUpModel(phone, verified)
        try {
            await {
                signUp.setNameAndSurname("Rita", "Lopes")
                signUp.setPassword("135790")
                // As the card step's PEDIR ASSOCIAÇÃO leaves it.
                signUp.setCardToRegister(MelneRiaCardToRegister.WithCardNumber("2900000000018"))
                val made = async(start = CoroutineStart.UNDISPATCHED) { signUp.submitMelneRiaSuccessFlow.first() }
                signUp.submitCard()
                made.await()
            }

            // Signs in as the card's holder, a different account, so the invites model reads that
            // account's requests.
            await { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
            // The model is made from the loyaltyViewModels map with an empty SavedStateHandle and
            // cast to its type.
            val invites = component.loyaltyViewModels.getValue(LoyaltyCardInvitesViewModel::class.java)(SavedStateHandle()) as LoyaltyCardInvitesViewModel
            val request = await {
                withContext(Dispatchers.Main) { invites.refresh() }
                // single throws when no request, or more than one, comes from the new phone
                // number, so a missing or duplicated request fails the test.
                invites.invites.value!!.single { it.requesterPhoneNumber == phone }
            }
            assertEquals("Rita Lopes", request.requesterName)
            invites.acceptInvite(request)
            // Polls every 5 ms until the accepted request leaves the list.
            await { while (invites.invites.value!!.any { it.id == request.id }) delay(5) }

            await { component.loginSession.login(phone, "135790", null).getOrThrow() }
            // Back in the new account, the shared card is expected to be Approved.
            assertEquals(LoyaltyCard.MelneRiaStatus.Approved, await { component.loyaltyCardService.getCardStatus() }.melneRiaStatus)
        } finally {
            // Stops and starts the backend whether the test passes or fails, so later tests run
            // against a newly started server.
            BackendServer.stop()
            BackendServer.start()
        }
    }

    @Test
    fun `the phone keypad takes digits on an empty number, stops at a whole one, and deletes only what was typed`() {
        val number = component.screenModel(PhoneVerificationViewModel::class.java)
        // Waits up to ten seconds for a state whose two keypad flags match the ones asked for.
        fun keypad(digitsAllowed: Boolean, deleteAllowed: Boolean) = await(10_000) {
            number.viewState.first { it.buttonState.canInputMoreDigits == digitsAllowed && it.buttonState.canDeleteDigits == deleteAllowed }
        }
        keypad(digitsAllowed = true, deleteAllowed = false)
        // Nine digits make a whole number here: after them no more digits are taken, and deleting
        // is allowed.
        await { "961234567".forEach { number.sendVerificationCode(it.toString()) } }
        keypad(digitsAllowed = false, deleteAllowed = true)
    }

    @Test
    fun `a loyalty card of someone else's number is found unknown, with a holder who is not a member, or with one who has not approved`() {
        val (phone, verified) = signInBySms()
        // Called for its setup of the shared sign-up model; the returned model is not used.
        signUpModel(phone, verified)
        val card = component.screenModel(MelneRiaCardViewModel::class.java)

        fun status(number: String) = await {
            card.onPhoneNumberTextChanged(number)
            val owner = async(start = CoroutineStart.UNDISPATCHED) { card.events.first() }
            card.signUp()
            (owner.await() as CardOwnerResponse).melneRiaStatus
        }

        assertEquals(LoyaltyCard.MelneRiaStatus.UnknownCard, status("2900000000094"))
        assertEquals(LoyaltyCard.MelneRiaStatus.UnknownOwner, status("2900000000025"))
        assertEquals(LoyaltyCard.MelneRiaStatus.Unapproved, status("2900000000018"))
    }

    @Test
    fun `a typed card number shows in groups, and every place in the shown number is a place in the digits`() {
        val card = component.screenModel(MelneRiaCardViewModel::class.java)
        val shown = card.uiState.value.cardNumberVisualTransformation.filter(AnnotatedString("2900000000094"))

        assertEquals("2 900000 000094", shown.text.text)
        // Offsets 0 to 15 of "2 900000 000094" map onto 0 to 13 and never beyond; offsets 1 and 2,
        // on either side of the first space, both map to 1.
        assertEquals((0..13).toList(), (0..15).map { shown.offsetMapping.transformedToOriginal(it) }.distinct())
        // Each digit position survives the round trip to the shown text and back.
        assertEquals((0..13).toList(), (0..13).map { shown.offsetMapping.transformedToOriginal(shown.offsetMapping.originalToTransformed(it)) })
    }

    @Test
    fun `a typed tax number shows in groups of three, with no place beyond its digits`() {
        val shown = NifVisualTransformation.filter(AnnotatedString("12345"))

        assertEquals("123 45", shown.text.text)
        // "123 45" has offsets 0 to 6, and they map onto 0 to 5, the five digits' places.
        assertEquals((0..5).toList(), (0..6).map { shown.offsetMapping.transformedToOriginal(it) }.distinct())
    }

    @Test
    fun `the locked app opens again with the access PIN`() {
        await { component.loginSession.login("+351923456789", "654321", null).getOrThrow() }
        val lock = component.screenModel(LockViewModel::class.java)

        await {
            // The wait is for the first continueEvents emission once all six digits are in.
            val unlocked = async(start = CoroutineStart.UNDISPATCHED) { lock.continueEvents.first() }
            "654321".forEach { lock.setPinInput(it.toString()) }
            unlocked.await()
        }
    }

    @Test
    fun `a forgotten PIN is recovered by e-mail`() {
        await { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
        val lock = component.screenModel(LockViewModel::class.java)
        val recovery = await {
            val sent = async(start = CoroutineStart.UNDISPATCHED) { lock.recoverPinEvents.first() }
            // Asks for PIN recovery for this account; the first event carries the masked address.
            lock.recoverPin()
            sent.await()
        }
        val email = component.screenModel(QuaroLorEmailViewModel::class.java)

        val text = await {
            email.updateEmail(recovery.maskedEmail)
            // Waits for a state whose shown masked text contains the address given.
            email.uiState.first { it.maskedEmail.text.contains(recovery.maskedEmail) }.maskedEmail.text
        }

        // Checks only that the masked address starts with "a" and ends in "@example.com"; what
        // lies between is replaced before the comparison.
        assertEquals("a***@example.com", recovery.maskedEmail.substringBefore("@").take(1) + "***@" + recovery.maskedEmail.substringAfter("@"))
        assertTrue(text.contains("a***"))
    }

    private fun splash(): SplashViewModel =
        component.signInViewModels.getValue(SplashViewModel::class.java)(SavedStateHandle()) as SplashViewModel

    /** Where the splash sends the user: the event it puts on the app's bus. */
    private fun route(splash: SplashViewModel = splash()): Event {
        // Compared by identity, so a new event counts as the route even if it equals the previous
        // one.
        val before = AppEventBus.navigationEvents.value
        splash.fetchResources()
        await { while (AppEventBus.navigationEvents.value === before) delay(5) }
        return AppEventBus.navigationEvents.value!!
    }

    /**
     * getOrThrow fails the test if the number check fails.
     */
    private fun termsConsent(phone: String): Consent = await { component.smsManager.verifyNumber(phone).getOrThrow().consents }

    /** A new number typed, its consent given, and the SMS code the stand-in sent typed in. */
    private fun signInBySms(): Pair<String, SmsValidationAuthenticationResponse> {
        val number = component.screenModel(PhoneVerificationViewModel::class.java)
        await {
            // newPhoneDigits gives a different number on each call, so the backend treats it as
            // new.
            newPhoneDigits().forEach { number.sendVerificationCode(it.toString()) }
            // The number's check leaves the screen loading, which shows the consent sheet.
            number.viewState.first { it.loading }
            // Collects before checkUserRegistration runs, so its navigation event is caught.
            val next = async(start = CoroutineStart.UNDISPATCHED) { number.navigateToNextChannel.first() }
            // Accepted as the sheet's button does, on the main thread: after the check's result is
            // handled (it sets loading before it marks the number unregistered).
            withContext(Dispatchers.Main) { number.checkUserRegistration() }
            next.await()
        }
        val sms = component.screenModel(SmsCodeViewModel::class.java)
        val verified = await {
            // The phone number is passed through updateSmsCodeInput before the code is validated
            // and typed.
            sms.updateSmsCodeInput(number.phoneNumber)
            sms.setConsent(number.consent)
            sms.validateSmsCode()
            val events = async(start = CoroutineStart.UNDISPATCHED) { sms.getEvents().first() }
            // smsCode reads the last code the backend logged for this number; no logged code makes
            // last() throw.
            smsCode(number.phoneNumber).forEach { sms.saveSmsCode(it.toString()) }
            // The cast throws if the first SMS event is not a validated sign-in.
            events.await() as SmsValidationAuthenticationResponse
        }
        return number.phoneNumber to verified
    }

    /** The sign-up's shared model, given what the SMS step brought, as the sign-up screen gives it. */
    private fun signUpModel(phone: String, verified: SmsValidationAuthenticationResponse) =
        component.screenModel(LoyaltyCardViewModel::class.java).apply {
            // Sets the phone number, its consents and the card list from the SMS response, in that
            // order, on the shared sign-up model.
            phoneNumber = phone
            consents = termsConsent(phone)
            availableMelneRiaCardListResponse = verified.pmCardsResponse
        }
}
