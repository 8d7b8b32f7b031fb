/*
 * Provides the read-only view state for the email validation step, built once from the email given
 * to the factory, and tracks screen opened and displayed on creation.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.validation

import app.analytics.AnalyticsEvent
import cafe.adriel.voyager.hilt.ScreenModelFactory
import app.signup.emailvalidation.SignUpEmailValidationViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.session.TrackerDispatcher
import app.navigation.screens.BaseViewModel

class EmailValidationViewModel(
    private val analyticsManager: TrackerDispatcher,
    email: String,
) : BaseViewModel() {

    /**
     * Exposed as StateFlow, so the state stays fixed at the construction email and nothing here
     * emits again.
     */
    val state: StateFlow<SignUpEmailValidationViewState> = MutableStateFlow(
        SignUpEmailValidationViewState(
            email,
        ),
    )

    init {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Opened)
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Displayed)
    }

    interface EmailValidationFactory : ScreenModelFactory {
        fun create(
            email: String,
        ): EmailValidationViewModel
    }
}
