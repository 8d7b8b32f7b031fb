package app.util

import android.content.Intent
import android.net.Uri

/**
 * The receiver goes into the q parameter unencoded and needs an app handling the market scheme.
 */
internal fun String.playStoreIntent(): Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?q=$this"))
