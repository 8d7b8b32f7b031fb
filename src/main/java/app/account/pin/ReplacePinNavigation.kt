/*
 * Extension that starts the PIN replacement screen with the token under the "EXTRA_FOR_TOKEN"
 * extra, without waiting for a result.
 */
package app.account.pin

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ReplacePinActivity

fun AppCompatActivity.openReplacePin(token: String) {
    Intent(this, ReplacePinActivity::class.java).also {
        it.putExtra("EXTRA_FOR_TOKEN", token)
        startActivity(it)
    }
}
