package app.util

import android.content.Intent
import android.net.Uri

/**
 * The receiver goes into the id parameter unencoded and needs an app handling the market scheme.
 */
internal fun String.playStoreIntent(): Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$this"))
