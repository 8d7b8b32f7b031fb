/*
 * Shows the SMS code entry screen, connecting ElvoRioView's callbacks to SmsCodeViewModel and
 * moving to SignUpScreen when the view model emits a validation response. On first composition for
 * a given phone number, one effect pushes the phone number and consents into the view model and
 * triggers validation. A second effect collects view-model events for as long as that view model
 * instance stays the same. The screen also parcels itself by writing the phone number and then the
 * consents, and the companion's creator reads them back in that order.
 */
package pt.bravitra.app.presentation.signInSignUp.elvoRio

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import presentation.utils.resultReceivers.AutoSmsFiller

import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import kotlinx.coroutines.launch
import kotlinx.parcelize.parcelableCreator
import pt.bravitra.app.data.remote.models.response.authenticationv2.SmsValidationAuthenticationResponse

import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.signUp.SignUpScreen

import elvorio.ElvoRioView
import elvorio.ElvoRioViewState
import elvorio.SmsCodeViewModel

/**
 * ### Input Sms Code Screen
 */
class ElvoRioScreen(
    val phoneNumber: String,
    val consents: Consent,
) : BraviTraScreen() {

    @Composable
    override fun Content() {

        // The cast throws ClassCastException if this screen is hosted in any context other than
        // MainActivity, which AutoSmsFiller needs directly.
        val mainActivity = LocalContext.current as MainActivity

        val viewModel = getScreenModel<SmsCodeViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val viewState: ElvoRioViewState by viewModel.stateFlow.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        AutoSmsFiller(mainActivity, viewModel::setSmsCode)

        // Set input phone number and consents, then load the cards
        LaunchedEffect(key1 = phoneNumber) {
            viewModel.updateSmsCodeInput(code = phoneNumber)
            viewModel.setConsent(consents)
            viewModel.validateSmsCode()
        }

        // Keyed on the view model, so collection restarts only when a different view model
        // instance is supplied. Each event is cast and destructured, so an event of any other type
        // throws.
        LaunchedEffect(key1 = viewModel) {
            viewModel.getEvents().collect { event ->
                val (_, response, user) = event as SmsValidationAuthenticationResponse
                // replace rather than push, so going back from SignUpScreen does not return to
                // this screen.
                navigator.replace(
                    SignUpScreen(
                        phoneNumber,
                        consents,
                        response,
                        user.firstName,
                        user.lastName,
                        user.nif,
                        user.email,
                        user.isEmailValidated
                    )
                )
            }
        }

        // Each action launches its suspend call in the composition-bound scope, so pending calls
        // are cancelled when the screen leaves composition. Back only pops the navigator.
        ElvoRioView(
            state = viewState,
            onDigitAction = { digit ->
                coroutineScope.launch { viewModel.saveSmsCode(value = digit) }
            },
            onBackspaceAction = {
                coroutineScope.launch { viewModel.clearSmsCode() }
            },
            onConfirmAction = {
                coroutineScope.launch { viewModel.verifySmsCode() }
            },
            onToolbarAction = {
                coroutineScope.launch { viewModel.resendSmsCode() }
            },
            onBackAction = { navigator.pop() },
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElvoRioScreen> = ScreenParcelCreator()

        class ScreenParcelCreator : Parcelable.Creator<ElvoRioScreen> {
            // Reads fields in the same order writeToParcel writes them. A null phone number fails
            // the !! with a NullPointerException.
            override fun createFromParcel(parcel: Parcel): ElvoRioScreen {
                return ElvoRioScreen(
                    phoneNumber = parcel.readString()!!,
                    consents = parcelableCreator<Consent>().createFromParcel(parcel)
                )
            }

            // Returns an array with size entries, all null, for the framework to fill.
            override fun newArray(size: Int): Array<ElvoRioScreen?> {
                return arrayOfNulls<ElvoRioScreen?>(size)
            }
        }
    }

    /**
     * Returning 0 declares no file descriptors or other special objects in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: the phone number string first, then the consents
     * written inline through their own writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        consents.writeToParcel(out, flags)
    }

}
