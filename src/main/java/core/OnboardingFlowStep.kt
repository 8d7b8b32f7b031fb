package core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A step of the onboarding that its screens complete; the screen answers it by opening what comes next. */
sealed interface OnboardingFlowStep {
    /** The card tutorial was read: the onboarding goes on. */
    object OnboardingCardTutorialCompleted : OnboardingFlowStep

    /** The card belongs to another user, whose card must be linked first. */
    object OnboardingCardTutorialOtherUserRequiredStep : OnboardingFlowStep
}

/** An action of the view model: each call runs [block] in its scope, unless the last call's run is still going. */
fun ViewModel.newAction(block: suspend () -> Unit): (Unit) -> Unit {
    var running: Job? = null
    return {
        if (running?.isActive != true) running = viewModelScope.launch { block() }
    }
}
