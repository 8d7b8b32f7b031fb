/*
 * Runs a multi-step sign-up flow inside its own nested navigator. It seeds a LoyaltyCardViewModel
 * with the constructor data and picks the first step screens from the email-validation flag and
 * the card list. The model's facts flow fills a GameStage state. That state, together with the
 * nested stack size, drives the stepper progress, the close-or-back icon and the jump-step button.
 * Back presses pass through an exit guard that, in the middle of the flow, calls startSubmitting
 * instead of leaving. The screen is Parcelable, and its write and read orders mirror each other.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.transitions.SlideTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.loyalty.GameStage
import app.loyalty.LoyaltyCardViewModel
import app.loyalty.SignUpView
import app.stepper.StepperState
import kotlinx.parcelize.parcelableCreator
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.elvoRio.ElvoRioScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.SignUpEmailStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.nameStep.SignUpNameStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.nifStep.SignUpNifStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.SignUpMelneRiaCardStepScreen
import pt.bravitra.app.presentation.utils.EmptyScreen
import app.di2.Drawables
import kotlin.math.max

/**
 * nif is only written to and read from the parcel here; none of the step screens built by getSteps
 * receives it.
 */
class SignUpScreen(
    val phoneNumber: String,
    val consents: Consent,
    val availableMelneRiaCardListResponse: AvailableMelneRiaCardListResponse,
    val firstName: String,
    val lastName: String,
    private val nif: String,
    val email: String?,
    val isEmailValidated: Boolean,
) : BraviTraScreen(), Parcelable {

    @Composable
    override fun Content() {
        // The hard cast throws if this screen is hosted by any other activity; the activity is
        // needed for onBackPressed in the bottom-sheet and back actions.
        val activity = LocalContext.current as MainActivity
        val scope = rememberCoroutineScope()
        val navigator = LocalNavigator.currentOrThrow
        // Stays null until the model's facts flow first emits, so nothing is drawn before then.
        val signUpState = remember { mutableStateOf<GameStage?>(null) }

        // The nested navigator starts on EmptyScreen and is replaced by the real steps once the
        // model is seeded. Back presses ask the top nested screen first and fall back to this
        // screen's canExit guard only when that screen allows exiting.
        Navigator(
            screen = EmptyScreen,
            onBackPressed = { screen ->
                if ((screen as? BraviTraScreen)?.canExit() == true) canExit() else false
            },
            key = "SIGN_UP",
        ) { signUpNavigator ->
            val screenModel = signUpNavigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
            val keyboardController = LocalSoftwareKeyboardController.current

            ExitConfirmationOnMiddleOfSignUp(screenModel, signUpState, signUpNavigator, scope, keyboardController)

            LaunchedEffect(screenModel) {
                // Each emission pushes another ElvoRioScreen on the outer navigator with the same
                // phone number and consents.
                screenModel.invalidGrantExceptionFlow.collect {
                    navigator.push(ElvoRioScreen(phoneNumber, consents))
                }
            }
            // The model is seeded before replaceAll so the step screens find the data in place.
            // The collect call never returns, so it must stay last in this block.
            LaunchedEffect(screenModel) {
                screenModel.phoneNumber = phoneNumber
                screenModel.consents = consents
                screenModel.availableMelneRiaCardListResponse = availableMelneRiaCardListResponse
                screenModel.setNameAndSurname(firstName, lastName)
                screenModel.setEmail(email)
                // The marketing consent is seeded from isEmailValidated, not from a separate
                // consent value.
                screenModel.setMarketingConsent(isEmailValidated)
                signUpNavigator.replaceAll(getSteps())
                screenModel.facts.collect { signUpState.value = it }
            }

            JumpStepButtonToggling(signUpState, signUpNavigator)

            val state = signUpState.value
            if (state != null) {
                // Only ever grows. For example, with 1 completed step and 2 screens stacked it
                // becomes 3; popping back to 1 screen lowers the current step to 2 but leaves this
                // at 3.
                var furthestStep by remember { mutableIntStateOf(0) }
                LaunchedEffect(state.completedSteps, state.totalSteps, signUpNavigator.size) {
                    furthestStep = max(furthestStep, state.completedSteps + signUpNavigator.size)
                }
                val progress = remember(state.completedSteps, state.totalSteps, signUpNavigator.size, furthestStep) {
                    // The current step is completed steps plus stacked screens, and the bar
                    // fraction uses the furthest step. For example, 4 total steps with
                    // furthestStep 3 gives 0.75.
                    StepperState(state.totalSteps, state.completedSteps + signUpNavigator.size, furthestStep, furthestStep / state.totalSteps.toFloat())
                }
                val stepsCount by screenModel.stepFlow.collectAsState()
                val navigationIcon = remember(signUpNavigator.size, stepsCount) {
                    signUpNavigator.items
                    // The close icon appears only when one screen is stacked and the model reports
                    // at most one step; every other case shows back.
                    if (signUpNavigator.size <= 1 && stepsCount <= 1) Drawables.close else Drawables.back
                }
                // True once completed steps plus stacked screens reach the total. This shows the
                // top bar and lets the positive sheet action leave the flow.
                val allStepsReached = remember(progress) { progress.totalSteps <= progress.completedSteps }

                SignUpView(
                    state = state,
                    stepperState = progress,
                    showTopBar = allStepsReached,
                    step = navigationIcon,
                    positiveBottomSheetAction = { if (allStepsReached) activity.onBackPressed() },
                    negativeBottomSheetAction = { scope.launch { screenModel.resetSubmitting() } },
                    onBackAction = { activity.onBackPressed() },
                    onJumpStepAction = { scope.launch { screenModel.emitRefresh() } },
                ) {
                    SlideTransition(signUpNavigator)
                }
            }
        }
    }

    // Leaving from the first screen of a sign-up already under way hides the keyboard and asks for confirmation.
    @Composable
    private fun ExitConfirmationOnMiddleOfSignUp(
        screenModel: LoyaltyCardViewModel,
        signUpState: MutableState<GameStage?>,
        navigator: Navigator,
        scope: CoroutineScope,
        keyboardController: SoftwareKeyboardController?,
    ) {
        LaunchedEffect(screenModel) {
            setExitGuard {
                // A null state counts as "not 0", so the guard also fires before the first facts
                // arrive. Exiting is blocked only on the bottom screen while the jump-step button
                // is hidden.
                if (signUpState.value?.completedSteps != 0 && navigator.size <= 1 &&
                    signUpState.value?.showJumpStepButton != true
                ) {
                    scope.launch {
                        keyboardController?.hide()
                        // The keyboard is hidden and given 300 ms before the submitting state
                        // starts, all without holding up the guard's immediate false.
                        delay(300)
                        screenModel.startSubmitting()
                    }
                    // Returning false tells the caller not to exit; the coroutine above runs
                    // afterwards.
                    false
                } else {
                    true
                }
            }
        }
    }

    @Composable
    private fun JumpStepButtonToggling(signUpState: MutableState<GameStage?>, navigator: Navigator) {
        // The effect re-runs when the top step changes or the state is replaced, and it writes the
        // state back with the flag set for that step. While the state is null, copy is skipped and
        // null is written.
        LaunchedEffect(signUpState.value, navigator.lastItem) {
            signUpState.value = when (navigator.lastItem) {
                is SignUpNameStepScreen, is SignUpAccessCodeStepScreen ->
                    signUpState.value?.copy(showJumpStepButton = false)
                is SignUpNifStepScreen, is SignUpMelneRiaCardStepScreen ->
                    signUpState.value?.copy(showJumpStepButton = true)
                else -> signUpState.value?.copy(showJumpStepButton = false)
            }
        }
    }

    /**
     * Three outcomes are possible. Validated email with no cards gives only the access-code step.
     * Validated email with cards gives only the card step. Otherwise the name step comes first,
     * and the NIF and email steps follow only when email is non-null and non-empty.
     */
    private fun getSteps(): List<BraviTraScreen> =
        if (isEmailValidated) {
            if (availableMelneRiaCardListResponse.cards.isEmpty()) {
                listOf(SignUpAccessCodeStepScreen())
            } else {
                listOf(SignUpMelneRiaCardStepScreen(availableMelneRiaCardListResponse))
            }
        } else {
            mutableListOf<BraviTraScreen>(SignUpNameStepScreen()).apply {
                if (!email.isNullOrEmpty()) {
                    addAll(listOf(SignUpNifStepScreen(), SignUpEmailStepScreen(true)))
                }
            }
        }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Each non-null string
     * uses !!, so a null in those slots throws here; email alone is read as nullable.
     */
    companion object CREATOR : Parcelable.Creator<SignUpScreen> {
        override fun createFromParcel(parcel: Parcel): SignUpScreen = SignUpScreen(
            phoneNumber = parcel.readString()!!,
            consents = parcelableCreator<Consent>().createFromParcel(parcel),
            availableMelneRiaCardListResponse = parcelableCreator<AvailableMelneRiaCardListResponse>().createFromParcel(
                parcel
            ),
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            nif = parcel.readString()!!,
            email = parcel.readString(),
            isEmailValidated = parcel.readInt() != 0
        )

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<SignUpScreen?> = arrayOfNulls(size)
    }

    /**
     * 0 means no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must mirror createFromParcel: strings, the two nested parcelables, then the
     * boolean stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(phoneNumber)
        consents.writeToParcel(this, flags)
        availableMelneRiaCardListResponse.writeToParcel(this, flags)
        writeString(firstName)
        writeString(lastName)
        writeString(nif)
        writeString(email)
        writeInt(if (isEmailValidated) 1 else 0)
    }
}
