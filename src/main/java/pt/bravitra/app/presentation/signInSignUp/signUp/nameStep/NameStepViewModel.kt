/*
 * Holds the first and last name entered in the sign-up name step, starting from values passed to
 * the factory. It exposes them as one combined view state whose continue flag depends only on the
 * first name. Callers push edits through the setters and report which name screen is shown through
 * the tracking methods.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.nameStep

import cafe.adriel.voyager.hilt.ScreenModelFactory
import resources.ResourcesProvider
import app.session.TrackerDispatcher
import app.signup.namestep.SignUpNameViewState
import app.analytics.AnalyticsEvent
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class NameStepViewModel(
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    initialFirstName: String,
    initialLastName: String,
) : BaseViewModel() {

    /**
     * Lets the screen supply the starting names, which become initialFirstName and
     * initialLastName.
     */
    interface Factory : ScreenModelFactory {
        fun create(firstName: String, lastName: String): NameStepViewModel
    }

    /**
     * Char.isLetter accepts any Unicode letter, so each character of "Zoë-Ann" passes, while
     * spaces, apostrophes and digits fail.
     */
    fun isValidNameChar(char: Char) = char.isLetter() || char == '-'

    private val firstName = MutableStateFlow(initialFirstName)
    private val lastName = MutableStateFlow(initialLastName)

    /**
     * The third argument is true only for a non-empty first name: ("", "Silva") gives false and
     * ("Ana", "") gives true, so the last name never affects it.
     */
    val canContinue: StateFlow<SignUpNameViewState> = combineStates(firstName, lastName) { firstName, lastName ->
        SignUpNameViewState(
            firstName,
            lastName,
            firstName.isNotEmpty(),
        )
    }

    /**
     * Emitting to a MutableStateFlow does not suspend, and an equal value produces no new state.
     */
    suspend fun setFirstName(value: String) {
        firstName.emit(value)
    }

    suspend fun setLastName(value: String) {
        lastName.emit(value)
    }

    fun trackFirstNameStep() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.FirstNameStep)
    }

    fun trackLastNameStep() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.LastNameStep)
    }

}
