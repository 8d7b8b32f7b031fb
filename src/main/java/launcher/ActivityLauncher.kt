package launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts the screens that the navigation functions build intents for, from the activity or
 * fragment that registered it, and hands each one's result to [onResult]. Register it before the
 * caller is started, as AndroidX requires of result launchers.
 */
class ActivityLauncher(caller: ActivityResultCaller, onResult: (ActivityResult) -> Unit = {}) {

    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult)

    fun launch(intent: Intent) = launcher.launch(intent)
}
