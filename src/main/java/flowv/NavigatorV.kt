package flowv

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity

/** Opens the onboarding's personal data step from the older sign-in, with the onboarding's data for the signed-in number. */
object NavigatorV {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent(activity, UserDataUpdateActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", OnboardingFlowData(phoneNumber = data.phoneNumber)),
    )
}
