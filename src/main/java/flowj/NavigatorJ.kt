package flowj

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.resume.OnboardingResumeActivity

/** Opens the onboarding's summary from the older sign-in, with the onboarding's data for the signed-in number. */
object NavigatorJ {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent(activity, OnboardingResumeActivity::class.java)
            .putExtra("EXTRA_FOR_FLOW_DATA", OnboardingFlowData(phoneNumber = data.phoneNumber)),
    )
}
