/*
 * Starts the edit-email screen through the caller's result launcher with the current email as an
 * extra, so the edited result comes back to that launcher's callback.
 */
package app.presentation.invoice

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailActivity

fun openEditEmail(launcher: ActivityResultLauncher<Intent>, context: Activity, email: String) {
    launcher.launch(Intent(context, MelmeVikEditEmailActivity::class.java).apply {
        putExtra("EXTRA_FOR_EMAIL", email)
    })
}
