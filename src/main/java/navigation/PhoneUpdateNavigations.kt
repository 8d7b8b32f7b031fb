package navigation

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.PhoneFlowData
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import pt.bravitra.app.presentation.login.phone.update.CreatePhoneActivity
import pt.bravitra.app.presentation.login.phone.update.ValidatePinForUpdatePhoneActivity

/** Opens the PIN that confirms the signed-in user owns the number in [data]. */
fun Activity.openPinAuthenticated(data: PhoneFlowData) {
    startActivity(Intent(this, ValidatePinForUpdatePhoneActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", data))
}

/** After the PIN: the new number's screen. */
fun Activity.openNextScreen(data: UpdatePhoneFlowData) {
    startActivity(Intent(this, CreatePhoneActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", data))
}
