/*
 * A Voyager screen that holds a phone number and shows the SMS validation view for it. It is
 * parcelable, so it can be saved and restored. On composition it hooks automatic SMS filling into
 * the model, runs a verification keyed on the phone number, and pops back to the navigator root on
 * any navigation event. User actions from the view are passed to the model, most inside the
 * composition's coroutine scope, while back pops this screen.
 */
package pt.bravitra.app.presentation.signInSignUp.changeNumber.newNumberSmsValidation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import presentation.utils.resultReceivers.AutoSmsFiller
import app.changenumber2.ChangeNumberNewNumberSmsViewModel
import app.changenumber2.ChangeNumberNewNumberSmsValidationView

class ChangeNumberNewNumberSmsValidationScreen : BraviTraScreen, Parcelable {
    val phoneNumber: String

    constructor(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    @Composable
    override fun Content() {
        // The cast throws unless the screen is hosted in MainActivity, which is passed to
        // AutoSmsFiller.
        val activity = LocalContext.current as MainActivity

        val model = getScreenModel<ChangeNumberNewNumberSmsViewModel>()

        val navigator = LocalNavigator.currentOrThrow
        val state by model.viewState.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        AutoSmsFiller(activity, model::requestSmsCode)

        // Keyed on phoneNumber, so this runs on first composition and again only if the number
        // changes; the input update precedes verifySmsCode.
        LaunchedEffect(phoneNumber) {
            model.updateSmsCodeInput(phoneNumber)
            model.verifySmsCode()
        }

        LaunchedEffect(model) {
            // Every emitted event, whatever its value, clears the stack back to the root screen.
            model.navigationEvents.collect {
                navigator.popUntilRoot()
            }
        }

        ChangeNumberNewNumberSmsValidationView(
            state = state,
            onDigitAction = { coroutineScope.launch { model.onSmsCodeChanged(it) } },
            onBackspaceAction = { coroutineScope.launch { model.cancelPendingRequests() } },
            onToolbarTextAction = { coroutineScope.launch { model.resendSmsCode() } },
            onConfirmAction = { coroutineScope.launch { model.confirmSmsCode() } },
            onBackAction = { navigator.pop() },
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only phoneNumber is written; createFromParcel reads it back, and its non-null assertion
     * throws if the read string is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ChangeNumberNewNumberSmsValidationScreen> {
        override fun createFromParcel(parcel: Parcel): ChangeNumberNewNumberSmsValidationScreen {
            return ChangeNumberNewNumberSmsValidationScreen(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChangeNumberNewNumberSmsValidationScreen?> {
            return arrayOfNulls(size)
        }
    }
}
