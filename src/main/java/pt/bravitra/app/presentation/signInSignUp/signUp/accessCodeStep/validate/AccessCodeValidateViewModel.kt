/*
 * Handles the step where the user confirms an access code. Typed digits go into a PinCodeInput,
 * and the screen state combines that pin with an error message through AccessCodeStateFactory.
 * Validation compares the typed pin with the code passed in when the view model was created. A
 * match emits a Unit event, and a mismatch clears the input and posts a localized error.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate

import accesscode.SignUpInputAccessCodeViewState
import androidx.biometric.BiometricManager
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.hilt.ScreenModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.sms.PinCodeInput
import resources.ResourcesProvider
import app.session.BiometricsRepository
import app.session.TrackerDispatcher
import app.di2.StringRes
import app.navigation.screens.BaseViewModel

class AccessCodeValidateViewModel @AssistedInject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val biometricManager: BiometricManager,
    private val biometricsManager: BiometricsRepository,
    @Assisted private val inputAccessCode: String,
) : BaseViewModel() {

    private val codeStore = PinCodeInput(screenModelScope)
    private val errorState = MutableStateFlow<String?>(null)
    /**
     * With no replay or buffer, an emission made while nothing is collecting is dropped.
     */
    private val eventChannel = MutableSharedFlow<Unit>()

    /**
     * Lazy, so the combined flow is only created when state is first read.
     */
    val state: StateFlow<SignUpInputAccessCodeViewState> by lazy {
        stateFlow(
            codeStore.pinCode,
            errorState,
            AccessCodeStateFactory
        )
    }
    /**
     * Read-only view of the events; each Unit means the typed code matched.
     */
    val events: Flow<Unit> = eventChannel

    fun isValidDigit(digit: Char): Boolean {
        return digit.isDigit()
    }

    // Input longer than the six-digit code is ignored.
    suspend fun setCode(digits: String) {
        if (digits.length <= 6) {
            codeStore.setPin(digits)
        }
    }

    suspend fun validateAccessCode() {
        // A StateFlow ignores a value equal to its current one. Resetting to null first makes a
        // second wrong attempt publish the mismatch error again.
        errorState.emit(null)
        if (inputAccessCode == codeStore.pinCode.value) {
            eventChannel.emit(Unit)
        } else {
            // Clearing the pin drops the filled count to zero, which also disables the button
            // until six digits are entered again.
            codeStore.clear()
            errorState.emit(resourcesProvider.getString(StringRes.accessCodeMismatch))
        }
    }

    @AssistedFactory
    fun interface AccessCodeValidateViewModelFactory : ScreenModelFactory {
        fun create(inputAccessCode: String): AccessCodeValidateViewModel
    }

}
