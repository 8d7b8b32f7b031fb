package flowv

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData

/** Opens the onboarding's personal data step of the older sign-in, with the flow's data. */
object NavigatorV {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent().setClassName(activity, "pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity").putExtra("EXTRA_FOR_FLOW_DATA", data),
    )
}
