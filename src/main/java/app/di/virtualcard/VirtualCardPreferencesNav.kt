/*
 * Opens the virtual card preferences screen from any AppCompatActivity and passes the flow data
 * along as an intent extra.
 */
package app.di.virtualcard

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardPreferencesActivity

fun AppCompatActivity.openVirtualCardPreferences(flowData: VirtualCardFlowData) {
    val intent = Intent(this, VirtualCardPreferencesActivity::class.java)
    // The key text must match the key the preferences screen reads back.
    intent.putExtra(
        "EXTRA_FOR_FLOW_DATA",
        flowData
    )
    startActivity(intent)
}
