package app.invoice

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikActivity

object InvoiceNavigation {
  /**
   * context is used only to build the explicit intent for MelmeVikActivity.
   */
  fun openInvoices(launcher: ActivityResultLauncher<Intent>, context: Activity) {
    launcher.launch(Intent(context, MelmeVikActivity::class.java))
  }
}
