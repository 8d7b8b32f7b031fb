/*
 * Hosts the NIF step of onboarding. Each event from the view model arrives paired with the current
 * OnboardingFlowData, and handleEvent opens the screen that matches the event, passing that flow
 * data on. Back presses are tracked before the default back handling runs.
 */
package pt.bravitra.app.presentation.onboarding.nif

import androidx.activity.viewModels
import ap.EmailErrorEvent
import ap.EmailVerifiedEvent
import events.IntroEvent
import ap.CalvaVoEvent
import ap.NoPrideRelEvent
import fp.OnboardingStep
import fp.OnboardingSteps
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import su.openEmailErrorScreen
import tu.openEmailVerifiedScreen
import xu.openNoPrideRelScreen
import zu.openResumeScreen

class OnboardingNifActivity : OnboardingBaseActivity() {

    override val viewModel by viewModels<OnboardingNifViewModel>()

    override fun onBackPressed() {
        // Tracking runs before super, so it is recorded even when the default handling closes the
        // activity.
        viewModel.trackBackPressed()
        super.onBackPressed()
    }

    override fun getOnboardingSteps(): List<OnboardingStep> {
        // Returns two entries, with Email last.
        return listOf(
            OnboardingSteps,
            OnboardingSteps.Email
        )
    }

    override fun handleEvent(event: Pair<IntroEvent, OnboardingFlowData>) {
        // Event types not listed below do nothing. openResumeScreen is the only call here that
        // does not take this activity.
        when (event.first) {
            CalvaVoEvent -> openResumeScreen(event.second)
            NoPrideRelEvent -> openNoPrideRelScreen(this, event.second)
            EmailErrorEvent -> openEmailErrorScreen(this, event.second)
            EmailVerifiedEvent -> openEmailVerifiedScreen(this, event.second)
        }
    }
}
