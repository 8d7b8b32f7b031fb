package flowj

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData

/** Opens the onboarding's summary of the older sign-in, with the flow's data. */
object NavigatorJ {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent().setClassName(activity, "pt.bravitra.app.presentation.onboarding.resume.OnboardingResumeActivity").putExtra("EXTRA_FOR_FLOW_DATA", data),
    )
}
