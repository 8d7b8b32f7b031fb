/*
 * Hosts the PIN entry view as a Voyager screen, routing each of the view's callbacks to a
 * WeltaNexViewModel call inside a coroutine. On first composition it passes the phone number and
 * consents to the view model and starts listening for recover-PIN events, each of which pushes an
 * email screen carrying the masked email. Accepting or rejecting biometrics records the choice and
 * replaces the whole navigation stack with the main screen on the home tab. The screen writes and
 * reads its Parcel by hand: the phone number first, then the Consent fields.
 */
package pt.bravitra.app.presentation.signInSignUp.inputPinCode

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.sms.openBiometricSettings
import cafe.adriel.voyager.hilt.getScreenModel
import kotlinx.coroutines.launch
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.weltanex.InputPinCodeView
import app.weltanex.WeltaNexViewModel
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.main.MainScreen
import pt.bravitra.app.presentation.quaroLor.email.QuaroLorEmailScreen
import app.home.HomeTab
import kotlinx.parcelize.parcelableCreator

class InputPinCodeScreen(val phoneNumber: String, val consents: Consent) : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws if the hosting context is not a MainActivity; the activity is needed
        // only to open biometric settings.
        val activity = LocalContext.current as MainActivity
        val viewModel: WeltaNexViewModel = getScreenModel()
        val navigator = LocalNavigator.currentOrThrow
        // Reading the collected value makes every new state emission recompose the view.
        val viewState = viewModel.inputPinCodeState.collectAsState().value
        val scope = rememberCoroutineScope()

        fun navigateToMain(navigator: Navigator) {
            navigator.replaceAll(
                MainScreen(
                    HomeTab.key
                )
            )
        }

        // Keyed on the view model, so collection survives recomposition and is cancelled when the
        // screen leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.recoverPinFlowEvents.collect { event ->
                navigator.push(QuaroLorEmailScreen(event.maskedEmail))
            }
        }

        LaunchedEffect(viewModel) {
            viewModel.setPhoneNumber(phoneNumber)
            viewModel.setConsents(consents)
        }

        InputPinCodeView(
            state = viewState,
            onDigitAction = { digit -> scope.launch { viewModel.requestWeltaNex(digit) } },
            onBackspaceAction = { scope.launch { viewModel.initRecoveryFlow() } },
            onConfirmAction = {
                scope.launch { viewModel.submitRecoveryRequest() }
            },
            onBackAction = {
                navigator.popAll()
            },
            onForgotPasswordAction = {
                scope.launch { viewModel.recoverPin(phoneNumber) }
            },
            onAcceptBiometricsAction = {
                scope.launch {
                    // When this returns false, device settings open and the user stays here;
                    // nothing is recorded and no navigation happens.
                    if (!viewModel.isBiometricEnabled()) {
                        openBiometricSettings(
                            activity
                        )
                    } else {
                        viewModel.updateBiometricEnabled(true)
                        // replaceAll drops this screen from the stack, so Back cannot return to
                        // PIN entry.
                        navigateToMain(navigator)
                    }
                }
            },
            onRejectBiometricsAction = {
                scope.launch {
                    viewModel.updateBiometricEnabled(false)
                    navigateToMain(navigator)
                }
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<InputPinCodeScreen> {
        override fun createFromParcel(parcel: Parcel): InputPinCodeScreen {
            // Reads fields in the same order writeToParcel writes them; a null phone string makes
            // the !! throw.
            return InputPinCodeScreen(
                parcel.readString()!!,
                parcelableCreator<Consent>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputPinCodeScreen?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        consents.writeToParcel(parcel, flags)
    }
}
