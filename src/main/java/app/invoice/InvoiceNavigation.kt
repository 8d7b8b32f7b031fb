package app.invoice

import android.app.Activity
import android.content.Intent
import e.b_2
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikActivity

/**
 * context is used only to build the explicit intent for MelmeVikActivity.
 */
fun b_2.openInvoices(context: Activity) {
  a(Intent(context, MelmeVikActivity::class.java))
}
