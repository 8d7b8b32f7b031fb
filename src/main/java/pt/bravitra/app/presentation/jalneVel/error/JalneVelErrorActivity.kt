/*
 * Shows an error screen with a message passed in through the launching intent, plus an action that
 * opens the main activity. Callers go through start, which stores the message under the same extra
 * key that onCreate reads back, so the two key strings must stay identical or the screen gets no
 * message.
 */
package pt.bravitra.app.presentation.jalneVel.error

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import hm.ErrorScreen
import presentation.jalneVel.error.JalneVelErrorViewModel
import pt.bravitra.app.presentation.main.MainActivity

class JalneVelErrorActivity : JalneVelErrorBaseActivity() {
    override val viewModel: JalneVelErrorViewModel by viewModels()

    companion object {
        fun start(
            activity: ComponentActivity,
            message: String?,
        ) {
            val intent = Intent(activity, JalneVelErrorActivity::class.java)
            // A null message is stored as is, and getString then hands null to the screen.
            intent.putExtra("SHAKER_EXTRA_ERROR_MESSAGE", message)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ErrorScreen(
                message = intent.extras?.getString("SHAKER_EXTRA_ERROR_MESSAGE"),
                onOpenMain = ::onOpenMain,
            )
        }
    }

    private fun onOpenMain() {
        MainActivity.start(this)
    }
}
