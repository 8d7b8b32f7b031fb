package fu

import android.app.Activity
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.quaroLor.email.QuaroLorEmailScreen

/** Goes on to the PIN's recovery: the screen that tells where the recovery e-mail went. */
object RecoverPinNavigator {
    fun navigate(activity: Activity, data: RecoverPinFlowData) {
        activity.startActivity(MainActivity.createScreensIntent(activity, listOf(QuaroLorEmailScreen(data.maskedEmail))))
    }
}
