/*
 * Shows the sign-up step that collects a first and last name. A per-screen NameStepViewModel is
 * seeded from the navigator-wide LoyaltyCardViewModel, and the confirmed names are written back to
 * that shared model before the NIF step is pushed. Text changes and confirm actions run in a
 * coroutine scope tied to the composition, while the model's canContinue flow drives the view
 * state. The screen is Parcelable only through a single int marker, which writeToParcel writes and
 * createFromParcel reads and discards.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.nameStep

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import focus.RequestFocusOnLaunch
import focus.isFocused
import kotlinx.coroutines.launch
import app.signup.namestep.SignUpNameStepView
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.nifStep.SignUpNifStepScreen
import app.loyalty.LoyaltyCardViewModel

class SignUpNameStepScreen : BraviTraScreen() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpNameStepScreen> = object : Parcelable.Creator<SignUpNameStepScreen> {
            override fun createFromParcel(source: Parcel): SignUpNameStepScreen {
                // The int is read only to consume the marker that writeToParcel wrote; the screen
                // keeps no state, so a fresh instance is returned.
                source.readInt()
                return SignUpNameStepScreen()
            }

            override fun newArray(size: Int): Array<SignUpNameStepScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        // This model is scoped to the navigator, so the same instance is shared across the sign-up
        // steps and keeps the names between them.
        val signUpViewModel = navigator.getNavigatorScreenModel<LoyaltyCardViewModel>()

        // The factory seeds the step model with the name and surname already stored, so returning
        // to this step shows the earlier input.
        val model = getScreenModel<NameStepViewModel, NameStepViewModel.Factory> { factory ->
            factory.create(signUpViewModel.name, signUpViewModel.surname)
        }

        val uiState by model.canContinue.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        val firstNameFocusRequester = remember { FocusRequester() }
        val lastNameFocusRequester = remember { FocusRequester() }

        firstNameFocusRequester.RequestFocusOnLaunch()

        // Sets step 1 when the screen enters composition, and again only if the shared model
        // instance changes.
        LaunchedEffect(signUpViewModel) {
            signUpViewModel.setStep(1)
        }

        LaunchedEffect(model) {
            // The guard tracks the first-name step and returns true; the same step is also tracked
            // once on launch, just below.
            setExitGuard {
                model.trackFirstNameStep()
                true
            }
            model.trackFirstNameStep()
        }

        SignUpNameStepView(
            state = uiState,
            firstNameFocusRequester = firstNameFocusRequester,
            lastNameFocusRequester = lastNameFocusRequester,
            confirmAction = {
                coroutineScope.launch {
                    with(uiState) {
                        when {
                            // With a first name entered, the action moves on to the last name field first
                            firstNameFocusRequester.isFocused() && !lastNameFocusRequester.isFocused() && firstName.isNotEmpty() -> lastNameFocusRequester.requestFocus()
                            // While the button is disabled, confirming does nothing.
                            !isButtonEnable -> return@launch
                            else -> {
                                // Names are saved to the shared model before pushing the next
                                // screen, so the NIF step already sees them.
                                signUpViewModel.setNameAndSurname(firstName, lastName)

                                model.trackLastNameStep()

                                navigator.push(SignUpNifStepScreen())
                            }
                        }
                    }
                }
            }, firstNameValueChange = {
                coroutineScope.launch {
                    model.setFirstName(it)
                }
            }, lastNameValueChange = {
                coroutineScope.launch {
                    model.setLastName(it)
                }
            }, inputFilter = {
                model.isValidNameChar(it)
            }
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the marker int that createFromParcel consumes; both sides must stay in step.
        dest.writeInt(1)
    }
}
