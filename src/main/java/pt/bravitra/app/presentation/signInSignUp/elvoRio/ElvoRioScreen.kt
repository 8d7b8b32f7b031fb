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

        // Throws ClassCastException if this screen is hosted outside MainActivity.
        val mainActivity = LocalContext.current as MainActivity

        val viewModel = getScreenModel<SmsCodeViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val viewState: ElvoRioViewState by viewModel.stateFlow.collectAsState()
        // Work launched from the callbacks is cancelled when this content leaves composition.
        val coroutineScope = rememberCoroutineScope()

        AutoSmsFiller(this, mainActivity, viewModel::setFullCode)

        // Set input phone number and consents, then load the cards
        LaunchedEffect(key1 = phoneNumber) {
            viewModel.setPhoneNumberInput(phoneNumberInput = phoneNumber)
            viewModel.setConsents(consents)
            viewModel.fetchCards()
        }

        // Keyed on the model, so the collector starts once per model instance rather than on every
        // recomposition.
        LaunchedEffect(key1 = viewModel) {
            viewModel.userMelneRiaResponse.collect { (user, response) ->
                navigator.t(
                    SignUpScreen(
                        phoneNumber,
                        consents,
                        response,
                        user.firstName,
                        user.lastName,
                        user.email,
                        user.birthDate,
                        user.newsletterSubscribed
                    )
                )
            }
        }

        ElvoRioView(
            viewState = viewState,
            onOtpValueChange = { digit ->
                coroutineScope.launch { viewModel.setOtpInput(otpInput = digit) }
            },
            onContinueToSignUpClick = {
                coroutineScope.launch { viewModel.continueToSignUp() }
            },
            onContinueToCarryOnClick = {
                coroutineScope.launch { viewModel.continueToCarryOn() }
            },
            onResendSmsCodeClick = {
                coroutineScope.launch { viewModel.resendSmsValidationCode() }
            },
            onBackClick = { navigator.o() },
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElvoRioScreen> = ScreenParcelCreator()

        class ScreenParcelCreator : Parcelable.Creator<ElvoRioScreen> {
            // Reads in the same order writeToParcel writes. A null phone number throws here, so a
            // parcel must carry a non-null string first.
            override fun createFromParcel(parcel: Parcel): ElvoRioScreen {
                return ElvoRioScreen(
                    phoneNumber = parcel.readString()!!,
                    consents = Consent.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ElvoRioScreen?> {
                return arrayOfNulls<ElvoRioScreen?>(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero, since the parcel holds no file descriptors.
        return 0
    }

    /**
     * Field order here must match createFromParcel: phoneNumber first, then the consents.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        consents.writeToParcel(out, flags)
    }

}
