package recoverpin

import android.app.Activity
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.quaroLor.email.QuaroLorEmailScreen

/** Opens the PIN recovery: the screen that says where the recovery e-mail went. */
object RecoverPinNavigator {
    fun open(activity: Activity, data: RecoverPinFlowData) =
        activity.startActivity(MainActivity.createScreensIntent(activity, listOf(QuaroLorEmailScreen(data.maskedEmail))))
}
