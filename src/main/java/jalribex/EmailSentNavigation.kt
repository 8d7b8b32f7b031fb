package jalribex

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.email.edit.startEditEmail
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import pt.bravitra.app.presentation.account.profile.email.JalriBexActivity

/**
 * Navigates to the Email Sent screen.
 * When the flow data carries no email, the email editing screen is opened instead.
 */
fun AppCompatActivity.openEmailSent(flowData: EditEmailFlowData) {
    when {
        // Null and empty email both land here; the elvis only turns null into an empty string for
        // the edit screen.
        flowData.email.isNullOrEmpty() -> startEditEmail(flowData.email ?: "")
        else -> {
            val intent = Intent(this, JalriBexActivity::class.java)
            intent.putExtra("EXTRA_FOR_FLOW_DATA", flowData)
            startActivity(intent)
        }
    }
}

/** Same as [openEmailSent], but opens the Email Sent screen in email validation mode. */
fun AppCompatActivity.openEmailSentWithValidation(flowData: EditEmailFlowData) {
    when {
        flowData.email.isNullOrEmpty() -> startEditEmail(flowData.email ?: "")
        else -> {
            val intent = Intent(this, JalriBexActivity::class.java)
            // Validation mode is signalled only by this boolean extra; the flow data travels
            // exactly as in openEmailSent.
            intent.putExtra("EXTRA_FOR_EMAIL_VALIDATION", true)
            intent.putExtra("EXTRA_FOR_FLOW_DATA", flowData)
            startActivity(intent)
        }
    }
}
