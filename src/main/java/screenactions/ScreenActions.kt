package screenactions

import android.app.Activity
import android.content.Intent
import cafe.adriel.voyager.core.screen.Screen

/** The share action of [screen]: offers [text] to the apps that take plain text, over [activity]. */
fun handleScreenAction(screen: Screen, activity: Activity, text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(send, null))
}
