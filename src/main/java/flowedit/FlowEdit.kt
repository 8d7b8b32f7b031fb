package flowedit

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity

/** Edits the onboarding's data (the user's names; its card row rebuilt): the edit returns the flow data under EXTRA_FOR_FLOW_DATA. */
fun ActivityResultLauncher<Intent>.launchFlowEdit(activity: Activity, flowData: OnboardingFlowData) =
    launch(Intent(activity, UserDataUpdateActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", flowData))
