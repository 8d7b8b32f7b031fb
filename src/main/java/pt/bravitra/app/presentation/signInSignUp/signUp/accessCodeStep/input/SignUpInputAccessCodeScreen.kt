/*
 * A screen in the sign-up flow for typing an access code, which it keeps in its own screen model.
 * On submit, it copies the code into a loyalty-card screen model shared through the parent
 * navigator, then pushes the validation screen. It is Parcelable by hand and writes one marker
 * int, which its creator reads back.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.input

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import accesscode.SignUpInputAccessCodeView
import accesscode.SignUpInputAccessCodeViewModel
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import focus.RequestFocusOnLaunch
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyCardViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate.SignUpValidateAccessCodeScreen

class SignUpInputAccessCodeScreen : BraviTraScreen() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpInputAccessCodeScreen> = SignUpInputAccessCodeScreenCreator()
    }

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<SignUpInputAccessCodeViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // `parent!!` throws if this screen sits in the root navigator, so it must be pushed inside
        // a nested flow navigator.
        val flowNavigator = navigator.parent!!
        // Screen model scoped to the parent navigator rather than to this screen
        val loyaltyViewModel = flowNavigator.getNavigatorScreenModel<LoyaltyCardViewModel>()
        val state by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // `remember` keeps a single FocusRequester across recompositions, so the focus request
        // always targets the same field.
        val focusRequester = remember { FocusRequester() }
        focusRequester.RequestFocusOnLaunch()
        SignUpInputAccessCodeView(
            state,
            focusRequester,
            {
                // The code is stored in the shared model before the push, so it is already set
                // when the validation screen is on the stack.
                scope.launch {
                    loyaltyViewModel.setPassword(viewModel.currentCode)
                    navigator.push(SignUpValidateAccessCodeScreen())
                }
            },
            { value ->
                scope.launch {
                    // Each change runs in a scope tied to this composition, which is cancelled
                    // when the screen leaves composition.
                    viewModel.updateAccessCode(value)
                }
            },
            viewModel::isDigit
        )
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The screen has no state; only a marker value is written
        out.writeInt(1)
    }

    class SignUpInputAccessCodeScreenCreator : Parcelable.Creator<SignUpInputAccessCodeScreen> {
        override fun createFromParcel(parcel: Parcel): SignUpInputAccessCodeScreen {
            // Skips the marker value written by writeToParcel
            parcel.readInt()
            return SignUpInputAccessCodeScreen()
        }

        override fun newArray(size: Int): Array<SignUpInputAccessCodeScreen?> {
            // Returns an array of `size` null entries, as the Creator contract expects.
            return arrayOfNulls(size)
        }
    }
}
