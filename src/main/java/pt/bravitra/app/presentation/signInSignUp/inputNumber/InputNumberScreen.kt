/*
 * Compose screen for entering a phone number, which connects a phone-verification view model to a
 * keypad view and pushes follow-up screens. The country code is a mutable property exposed through
 * ChoosePhoneCountryCodeResultScreen; it is forwarded to the view model and parcelled so the
 * screen can be rebuilt. Two view-model flows drive navigation, and view callbacks launch
 * view-model suspend calls on a composition-scoped coroutine scope.
 */
package pt.bravitra.app.presentation.signInSignUp.inputNumber

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.parcelableCreator
import app.phoneverification.InputNumberView
import app.phoneverification.PhoneVerificationViewModel
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.changeNumber.previousNumber.ChangeNumberPreviousNumberScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeResultScreen
import pt.bravitra.app.presentation.signInSignUp.chooseCountryCode.ChoosePhoneCountryCodeScreen
import pt.bravitra.app.presentation.signInSignUp.inputPinCode.InputPinCodeScreen
import pt.bravitra.app.presentation.signInSignUp.elvoRio.ElvoRioScreen

/**
 * With no argument the screen starts with the code "PT"/"+351".
 */
class InputNumberScreen(
    override var chosenPhoneCountryCode: CallingPhoneCodes = CallingPhoneCodes("PT", "+351")
) : BraviTraScreen(), ChoosePhoneCountryCodeResultScreen {

    @Composable
    override fun Content() {

        val viewModel = getScreenModel<PhoneVerificationViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val viewState by viewModel.viewState.collectAsState()
        val scope = rememberCoroutineScope()

        // Keyed on the code, so updateCallingCodes runs again only when a recomposition sees a
        // different chosenPhoneCountryCode value.
        LaunchedEffect(chosenPhoneCountryCode) {
            viewModel.updateCallingCodes(codes = chosenPhoneCountryCode)
        }

        // Keyed on viewModel, so one collector lives for the life of this screen-model instance.
        // phoneNumber and consent are read when each event arrives, not when the effect starts.
        LaunchedEffect(viewModel) {
            viewModel.navigateToConsentChannel.collect {
                navigator.push(
                    InputPinCodeScreen(
                        phoneNumber = viewModel.phoneNumber,
                        consents = viewModel.consent
                    )
                )
            }
        }

        // Navigate to the SMS code screen
        LaunchedEffect(viewModel) {
            // Like the collector above, this reads the view model's values at emission time.
            viewModel.navigateToNextChannel.collect {
                navigator.push(
                    ElvoRioScreen(
                        phoneNumber = viewModel.phoneNumber,
                        consents = viewModel.consent
                    )
                )
            }
        }

        // Every suspend call here runs in scope, which is cancelled when Content leaves
        // composition.
        InputNumberView(
            state = viewState,
            onCountryCodeAction = {
                navigator.push(ChoosePhoneCountryCodeScreen(viewModel.callingPhoneCodes))
            },
            onDigitAction = { digit ->
                scope.launch {
                    // Each key press passes its single digit straight to sendVerificationCode.
                    viewModel.sendVerificationCode(digit)
                }
            },
            onBackspaceAction = { scope.launch { viewModel.refreshRepository() } },
            onConfirmAction = { scope.launch { viewModel.verifyPhoneNumber() } },
            onChangeNumberAction = {
                navigator.push(ChangeNumberPreviousNumberScreen())
            },
            onCancelBottomSheetAction = { scope.launch { viewModel.resetLoading() } },
            onConfirmBottomSheetAction = { scope.launch { viewModel.checkUserRegistration() } },
        )
    }

    /**
     * Returns 0 because nothing but plain data is written.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the country code is written, so createFromParcel must read exactly this one value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        chosenPhoneCountryCode.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputNumberScreen> = object : Parcelable.Creator<InputNumberScreen> {
            // Uses the parcelize-generated creator for CallingPhoneCodes to mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel): InputNumberScreen = InputNumberScreen(
                parcelableCreator<CallingPhoneCodes>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<InputNumberScreen?> = arrayOfNulls(size)
        }
    }
}
