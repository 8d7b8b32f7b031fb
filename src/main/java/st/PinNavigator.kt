package st

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleActivity

/** Goes back to the PIN's entry from the PIN screens that branch off it. */
object PinNavigator {
    fun navigateBack(activity: Activity) {
        activity.startActivity(
            Intent(activity, InsertPinSimpleActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
    }
}
