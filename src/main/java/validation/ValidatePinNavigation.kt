package validation

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import pt.bravitra.app.presentation.login.sms.update.PhoneUpdateSmsValidationActivity

/** Opens the validation of the new number in [data] by the code sent to it. */
fun Activity.openValidatePin(data: UpdatePhoneFlowData) {
    startActivity(Intent(this, PhoneUpdateSmsValidationActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", data))
}
