package flown

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData

/** Opens the onboarding's tax number step of the older sign-in, with the flow's data. */
object NavigatorN {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent().setClassName(activity, "pt.bravitra.app.presentation.onboarding.nif.OnboardingNifActivity").putExtra("EXTRA_FOR_FLOW_DATA", data),
    )
}
