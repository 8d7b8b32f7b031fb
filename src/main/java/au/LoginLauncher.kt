package au

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsActivity

/** Opens the app's settings from the sign-in, for their result. */
object LoginLauncher {
    fun launch(launcher: ActivityResultLauncher<Intent>, activity: Activity) =
        launcher.launch(Intent(activity, SettingsActivity::class.java))
}
