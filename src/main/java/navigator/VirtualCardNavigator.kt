package navigator

import android.content.Intent
import app.di.virtualcard.openVirtualCardSuccess
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardDataConfirmationActivity
import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardPreferencesActivity

/** After the preferences: the user's data is confirmed, with the permissions chosen. */
fun navigateAfterVirtualCardPreferences(activity: VirtualCardPreferencesActivity) {
    activity.startActivity(
        Intent(activity, VirtualCardDataConfirmationActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", activity.viewModel.flowData),
    )
    activity.finish()
}

/** Once the card is requested: the success screen, in place of the request's screens. */
fun continueVirtualCardFlow(activity: AppCompatActivity, flowData: VirtualCardFlowData) {
    activity.openVirtualCardSuccess()
    activity.finish()
}
