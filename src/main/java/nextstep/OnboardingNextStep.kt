package nextstep

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.pin.CreatePinActivity
import pt.bravitra.app.presentation.onboarding.success.OnboardingSuccessActivity

/** Opens the onboarding's next step: the PIN, until one is chosen or that step skipped; then its success. */
fun openOnboardingNextStep(activity: Activity, flowData: OnboardingFlowData) {
    val next = if (flowData.pin.isEmpty() && !flowData.pinSkipped) CreatePinActivity::class.java else OnboardingSuccessActivity::class.java
    activity.startActivity(Intent(activity, next).putExtra("EXTRA_FOR_FLOW_DATA", flowData))
}
