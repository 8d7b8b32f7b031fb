/*
 * Holds the card sign-up screen's input and submission state. Typed text fills cardNumber and a
 * full-length flag, and uiState folds these and the loading flag, plus the current error message,
 * into one SignUpAssociateMelneRiaCardState. signUp submits the stored number and reports the
 * result through events, invalidGrantEvents or the error message.
 */
package melneria.signup.card

import app.navigation.screens.BaseViewModel
import app.session.SignUpManager
import app.session.TrackerDispatcher
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.ResourcesProvider
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException

class MelneRiaCardViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val signUpManager: SignUpManager
) : BaseViewModel() {
    private val cardNumber: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * True only when the text has exactly MAX_LENGTH characters, and it becomes
     * isConfirmButtonEnabled in the state.
     */
    private val cardNumberTextChange: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingFlow
    private val _invalidGrant = MutableSharedFlow<Unit>()
    val invalidGrantEvents: Flow<Unit> = _invalidGrant
    /**
     * This is not one of the combined sources, because its value is only read when the state
     * lambda runs, so a new message appears with the next change of a combined flow.
     */
    private val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    private val _events = MutableSharedFlow<Any?>()
    val events: Flow<Any?> = _events

    val uiState: StateFlow<SignUpAssociateMelneRiaCardState> by lazy {
        combineStates(cardNumber, cardNumberTextChange, isLoading) { cardValue, isValid, loading ->
            SignUpAssociateMelneRiaCardState(cardValue, isValid, errorMessage.value, loading, CardNumberVisualTransformation)
        }
    }

    val currentCardNumber: String
        get() = cardNumber.value

    suspend fun onPhoneNumberTextChanged(text: String) {
        // Longer text is dropped without any update, so the stored number never exceeds 13
        // characters. Thirteen characters sets the flag to true and twelve sets it to false.
        if (text.length > MAX_LENGTH) return
        cardNumber.emit(text)
        cardNumberTextChange.emit(text.length == MAX_LENGTH)
    }

    fun isDigit(c: Char): Boolean = c.isDigit()

    suspend fun signUp() {
        errorMessage.emit(null)
        loadingFlow.emit(true)
        // A Result that is neither Success nor Failure changes only the loading flag.
        when (val result = signUpManager.signUp(cardNumber.value)) {
            is Result.Success<*> -> {
                _events.emit(result.value)
            }
            is Result.Failure -> {
                if (result.exception is InvalidGrantException) {
                    _invalidGrant.emit(Unit)
                } else {
                    errorMessage.emit(result.exception.message)
                }
            }
            else -> {}
        }
        // This runs after any error message is set, so the state rebuilt for loading false carries
        // the new message.
        loadingFlow.emit(false)
    }

    companion object {
        // Number of digits in a complete card number.
        private const val MAX_LENGTH = 13
    }
}
