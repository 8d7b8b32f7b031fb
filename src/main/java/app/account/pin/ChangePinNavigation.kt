/*
 * Starts the PIN change screen through the given result launcher, so its result returns to that
 * launcher's registered callback.
 */
package app.account.pin

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinActivity
import androidx.activity.result.ActivityResultLauncher

fun openChangePin(launcher: ActivityResultLauncher<Intent>, context: Activity) {
    launcher.launch(Intent(context, ChangePinActivity::class.java))
}
