package du

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.presentation.login.pin.insert.InsertPinActivity

/** The older sign-in's next step once the phone number is validated: its PIN. */
object Navigation {
    fun openNext(activity: Activity, data: LoginFlowData) =
        activity.startActivity(Intent(activity, InsertPinActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", data))
}
