package details

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity

/** The onboarding's personal data step, with the flow data so far. */
fun openOnboardingDetails(activity: Activity, flowData: OnboardingFlowData) =
    activity.startActivity(Intent(activity, UserDataUpdateActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", flowData))
