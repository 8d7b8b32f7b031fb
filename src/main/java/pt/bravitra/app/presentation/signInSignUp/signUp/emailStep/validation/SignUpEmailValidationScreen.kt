/*
 * Shows the sign-up email validation step and moves on when the loyalty model emits on
 * verifyCodeFlow: to the card step if cards are available, otherwise to the access code step. That
 * model comes from the parent navigator, so it is shared across steps. The local model only
 * supplies the view state, and both button callbacks launch loyalty calls on a composition scope.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.validation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.signup.emailvalidation.SignUpEmailValidationView
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.SignUpAccessCodeStepScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.SignUpMelneRiaCardStepScreen

class SignUpEmailValidationScreen : BraviTraScreen() {
    override fun describeContents(): Int = 0

    /**
     * Writes one int that createFromParcel reads and discards, keeping both sides in step; the
     * screen has no fields, so restoring just builds a new instance.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @Composable
    override fun Content() {
        // Takes the parent navigator so the shared model and the replace calls act at the flow's
        // level, and throws if there is no parent.
        val navigator = LocalNavigator.currentOrThrow.parent!!

        val loyaltyViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()

        // The loyalty email must already be set by an earlier step, or the !! throws here.
        val hiltViewModel = getScreenModel<EmailValidationViewModel, EmailValidationViewModel.EmailValidationFactory> { factory ->
            factory.create(loyaltyViewModel.email!!)
        }

        val state by hiltViewModel.state.collectAsState()
        val loading by loyaltyViewModel.loadingFlow.collectAsState()

        val scope = rememberCoroutineScope()

        // Keyed on the loyalty model, so the guard and the collector restart only if that model
        // changes; the guard lambda returns false while a load is running.
        LaunchedEffect(loyaltyViewModel) {
            setExitGuard { loyaltyViewModel.loadingFlow.value.not() }
            loyaltyViewModel.verifyCodeFlow.collect {
                when {
                    loyaltyViewModel.hasAvailableCards() -> navigator.replace(
                        SignUpMelneRiaCardStepScreen(
                            loyaltyViewModel.availableMelneRiaCardListResponse,
                        ),
                    )
                    else -> navigator.replace(SignUpAccessCodeStepScreen())
                }
            }
        }
        SignUpEmailValidationView(
            state,
            loading,
            {
                scope.launch {
                    loyaltyViewModel.registerCard()
                }
            },
            {
                scope.launch {
                    loyaltyViewModel.submitSignUp()
                }
            },
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpEmailValidationScreen> = object : Parcelable.Creator<SignUpEmailValidationScreen> {
            override fun createFromParcel(parcel: Parcel): SignUpEmailValidationScreen {
                parcel.readInt()
                return SignUpEmailValidationScreen()
            }

            override fun newArray(size: Int): Array<SignUpEmailValidationScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
