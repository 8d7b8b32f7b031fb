package util

import android.content.Intent
import android.net.Uri

/** A web page outside the app: the system's browser opens it. */
object WebViewLauncher {
    fun createIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
