/*
 * Starts the MelmeVik phone screen from a given activity, passing the flow data along.
 */
package app.invoice2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone.MelmeVikPhoneActivity

object InvoiceNavigator {
  fun openMelmeVik(activity: AppCompatActivity, flowData: MelmeVikFlowData){
    val intent = Intent(activity, MelmeVikPhoneActivity::class.java)
        .apply {
            putExtra("EXTRA_FOR_FLOW_DATA", flowData)
            // Any result the phone screen sets is forwarded to the caller of this activity.
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
    activity.startActivity(intent)
  }
}
