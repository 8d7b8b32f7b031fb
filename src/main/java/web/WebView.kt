package web

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the page at [url], which the screen knows as [title], in the browser. */
fun Activity.openWebView(title: String, url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
