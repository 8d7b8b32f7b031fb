package routing

import androidx.activity.ComponentActivity
import pt.bravitra.app.presentation.main.MainActivity

/** Where the onboarding leads once it is done: the app's home, in place of the onboarding. */
object OnboardingNavigator {
    fun navigateNext(activity: ComponentActivity) {
        MainActivity.start(activity)
        activity.finish()
    }
}
