package util

import android.content.Context

/** Opens links outside the app, in whatever app the system picks for them (a browser, a PDF viewer). */
object UrlOpener {
    fun openUrl(context: Context, url: String) {
        context.startActivity(WebViewLauncher.createIntent(url))
    }
}
