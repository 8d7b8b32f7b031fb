package home

import androidx.activity.ComponentActivity
import pt.bravitra.app.presentation.main.MainActivity

/** Opens the app's home, the main screen on its default tab. */
object HomeNavigator {
    fun open(activity: ComponentActivity) = MainActivity.start(activity)
}
