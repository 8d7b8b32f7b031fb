package account

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.nif.OnboardingNifActivity

/** The onboarding's account step (e-mail and tax number), with the flow data so far. */
fun openOnboardingAccount(activity: Activity, flowData: OnboardingFlowData) =
    activity.startActivity(Intent(activity, OnboardingNifActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", flowData))
