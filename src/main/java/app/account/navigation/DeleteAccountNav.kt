/*
 * Opens the delete-account screen from any AppCompatActivity by starting DeleteAccountActivity
 * with an explicit intent and no extras.
 */
package app.account.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteAccountActivity

fun AppCompatActivity.startDeleteAccount() {
    Intent(this, DeleteAccountActivity::class.java).also {
        startActivity(it)
    }
}
