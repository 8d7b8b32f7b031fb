package app.presentation.invoice

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailActivity

fun openEmail(activity: AppCompatActivity, flowData: MelmeVikFlowData) {
    activity.startActivity(
        Intent(activity, MelmeVikEmailActivity::class.java).apply {
            putExtra("EXTRA_FOR_FLOW_DATA", flowData)
            // FORWARD_RESULT passes the new screen's result back to whoever started this activity,
            // not to this activity.
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        })
}
