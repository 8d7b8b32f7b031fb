package sharing

import android.app.Activity
import android.content.Intent

/** Offers [message] to the apps that take plain text, under [sharingTitle]. */
fun Activity.shareText(message: String, sharingTitle: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
    startActivity(Intent.createChooser(send, sharingTitle))
}

/** Offers [message] from [activity] to the apps that take plain text, under [sharingTitle]. */
@JvmName("shareTextFrom")
fun shareText(activity: Activity, message: String, sharingTitle: String) = activity.shareText(message, sharingTitle)
