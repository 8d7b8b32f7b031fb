package closing

import androidx.activity.ComponentActivity
import pt.bravitra.app.presentation.main.MainActivity

/** Leaves a finished sign-in flow for the app's home. */
object NavigatorClose {
    fun close(activity: ComponentActivity) {
        MainActivity.start(activity)
        activity.finish()
    }
}
