package login

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.presentation.login.phone.validate.LoginPhoneActivity

/** Opens the older sign-in by phone number, with the flow's data so far (none: a new sign-in). */
object LoginNavigator {
    fun open(activity: Activity, data: LoginFlowData?) =
        activity.startActivity(Intent(activity, LoginPhoneActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", data))
}
