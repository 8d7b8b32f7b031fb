package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links outside the app, in whatever app the system picks for them (a browser, a PDF viewer). */
object UrlOpener {
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
