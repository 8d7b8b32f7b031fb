/*
 * Keeps the NIF typed during sign-up and turns it into view state for the screen. The text lives
 * in a mutable flow seeded with the assisted value, and mapState derives a SignUpNifViewState from
 * each value. That state carries the text, a confirm-button flag and the NIF visual
 * transformation. updateNif is the only path that changes the text, and it enforces the length
 * limit.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.nifStep

import app.analytics.AnalyticsEvent
import cafe.adriel.voyager.hilt.ScreenModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.signup.nif.NifVisualTransformation
import app.signup.nif.SignUpNifViewState
import resources.ResourcesProvider
import app.session.TrackerDispatcher
import validation.Validatable
import app.navigation.screens.BaseViewModel

class NifStepViewModel @AssistedInject constructor(
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,

    @Assisted initialNif: String,
) : BaseViewModel() {

    // Starts with the assisted value as the initial input
    private val nif: MutableStateFlow<String> = MutableStateFlow(initialNif)
    /**
     * The button flag is recomputed on every new value from Validatable.isNifValidOrEmpty, so it
     * always matches the text currently shown.
     */
    private val stateFlow: StateFlow<SignUpNifViewState> = mapState(this.nif) {
        SignUpNifViewState(
            nif = it,
            isConfirmButtonEnabled = Validatable.isNifValidOrEmpty(it, false),
            nifVisualTransformation = NifVisualTransformation
        )
    }

    fun getNif() = this.nif.value

    fun getStateFlow() = this.stateFlow

    fun isDigit(it: Char) = it.isDigit()

    suspend fun updateNif(it: String) {
        // Longer input is dropped instead of cut: with "123456789" stored, typing a tenth digit
        // leaves the value unchanged.
        if (it.length <= 9) {
            nif.emit(it)
        }
    }

    fun trackEvent() {
        analyticsManager.track(event = AnalyticsEvent.ScreenEvent.Default)
    }

    /**
     * Hilt injects the other constructor arguments, and the NIF passed to create becomes
     * initialNif.
     */
    @AssistedFactory
    interface Factory : ScreenModelFactory {
        fun create(@Assisted nif: String): NifStepViewModel
    }

}
