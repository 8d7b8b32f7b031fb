/*
 * Keeps the email entered on the sign-up email step in a state flow, derives from it whether
 * EmailValidator accepts it, and joins both into the view state, where validity fills the
 * button-enabled slot. Only submitEmail changes the email after construction; the factory supplies
 * the starting value.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.input

import app.analytics.AnalyticsEvent
import cafe.adriel.voyager.hilt.ScreenModelFactory
import signup.email.ui.SignUpInputEmailViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.session.TrackerDispatcher
import validators.EmailValidator
import app.navigation.screens.BaseViewModel

class EmailInputViewModel(
    private val analyticsManager: TrackerDispatcher,
    initialEmail: String,
) : BaseViewModel() {

    private val emailState: MutableStateFlow<String> = MutableStateFlow(initialEmail)
    val email: String get() = emailState.value

    init {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Opened)
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Displayed)
    }

    /**
     * Must stay above uiState, because property initializers run in declaration order and uiState
     * reads this field.
     */
    private val emailValidity: StateFlow<Boolean> = mapState(emailState) { email ->
        isValidEmail(email)
    }

    val uiState: StateFlow<SignUpInputEmailViewState> = combineStates(
        emailValidity,
        emailState,
    ) { buttonEnabled, email ->
        SignUpInputEmailViewState(email, buttonEnabled)
    }

    // Validation functions
    fun isValidEmail(email: String): Boolean = EmailValidator.isValid(email)
    fun isValidEmailChar(char: Char): Boolean {
        return EmailValidator.isValidChar(char)
    }

    /**
     * Emitting a string equal to the current one does not notify collectors, since StateFlow skips
     * equal values.
     */
    suspend fun submitEmail(email: String) {
        emailState.emit(email)
    }

    interface EmailInputFactory : ScreenModelFactory {
        fun create(initialEmail: String): EmailInputViewModel
    }
}
