package onboardingflow

import android.app.Activity
import nextstep.openOnboardingNextStep
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** Opens the onboarding again, at the step its flow data has reached. */
object OnboardingFlowActivityDelegate {
    fun openOnboardingFlow(activity: Activity, flowData: OnboardingFlowData) = openOnboardingNextStep(activity, flowData)
}
