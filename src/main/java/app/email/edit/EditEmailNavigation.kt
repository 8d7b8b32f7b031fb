/*
 * There are two ways to open EditEmailActivity with the same extras. startEditEmail starts it
 * without expecting a result. launchEditEmail goes through an ActivityResultLauncher, so the
 * callback the caller registered receives the outcome.
 */
package app.email.edit

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailActivity

fun AppCompatActivity.startEditEmail(email: String = "", flowData: EditEmailFlowData = EditEmailFlowData()) {
    val intent = Intent(this, EditEmailActivity::class.java).apply {
        // These key strings are repeated in launchEditEmail, so a change to one must also be made
        // in the other.
        putExtra("EXTRA_FOR_EMAIL", email)
        putExtra("EXTRA_FOR_FLOW_DATA", flowData)
    }
    startActivity(intent)
}

fun ActivityResultLauncher<Intent>.launchEditEmail(context: Activity, email: String = "", flowData: EditEmailFlowData = EditEmailFlowData()) {
    val intent = Intent(context, EditEmailActivity::class.java).apply {
        putExtra("EXTRA_FOR_EMAIL", email)
        putExtra("EXTRA_FOR_FLOW_DATA", flowData)
    }
    launch(intent)
}
