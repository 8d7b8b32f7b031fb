/*
 * Starts the take-away menu activity with the flow data attached as an extra under
 * EXTRA_FOR_FLOW_DATA.
 */
package pt.bravitra.app.presentation.takeaway.products

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.TakeAwayFlowData

fun openProducts(activity: AppCompatActivity, flowData: TakeAwayFlowData) {
    activity.startActivity(Intent(activity, TakeAwayProductsActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", flowData))
}
