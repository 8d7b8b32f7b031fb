package flown

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** Opens the onboarding's tax number step from the older sign-in, with the onboarding's data for the signed-in number. */
object NavigatorN {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent().setClassName(activity, "pt.bravitra.app.presentation.onboarding.nif.OnboardingNifActivity")
            .putExtra("EXTRA_FOR_FLOW_DATA", OnboardingFlowData(phoneNumber = data.phoneNumber)),
    )
}
