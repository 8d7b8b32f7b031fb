/*
 * Opens the system screen for enrolling a biometric on API 30 and up via the activity's
 * galleryLauncher, otherwise the general security settings.
 */
package app.sms

import android.content.Intent
import android.os.Build
import android.provider.Settings
import pt.bravitra.app.presentation.main.MainActivity

fun openBiometricSettings(activity: MainActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val promptIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        activity.galleryLauncher.launch(promptIntent)
    } else {
        // Below API 30 the intent is started directly, so no launcher result callback fires.
        val securityIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        activity.startActivity(securityIntent)
    }
}
