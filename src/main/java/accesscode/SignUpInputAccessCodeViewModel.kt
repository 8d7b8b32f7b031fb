/*
 * Keeps the typed code in a PinCodeInput and an error message in its own flow, then combines both
 * into one screen state. Edits come in through updateAccessCode, and isDigit fits the view's
 * character filter.
 */
package accesscode

import app.session.TrackerDispatcher
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.sms.PinCodeInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pincode.MaskedPinCodeState
import resources.ResourcesProvider

class SignUpInputAccessCodeViewModel(
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
) : BaseViewModel() {

    private val accessCodeInput = PinCodeInput(viewModelScope)

    private val accessCodeState = MutableStateFlow<String?>(null)

    /**
     * Built lazily on first access. For example, the code "123" gives filledCount 3 and a disabled
     * button, while "123456" enables it.
     */
    val uiState: StateFlow<SignUpInputAccessCodeViewState> by lazy {
        combineStateFlow(
            accessCodeInput.pinCode,
            accessCodeState,
        ) { code: String, errorMessage: String? ->
            SignUpInputAccessCodeViewState(
                accessCode = code,
                pelvoRixState = MaskedPinCodeState(
                    pinLength = 6,
                    filledCount = code.length,
                ),
                isButtonEnable = code.length == 6,
                errorMessage = errorMessage,
            )
        }
    }

    fun isDigit(c: Char) = c.isDigit()

    val currentCode: String
        get() = accessCodeInput.pinCode.value

    /**
     * Codes longer than six are dropped, so the previous pin stays.
     */
    suspend fun updateAccessCode(code: String) {
        if (code.length <= 6) {
            accessCodeInput.setPin(code)
        }
    }
}
