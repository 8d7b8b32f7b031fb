package yt

import android.app.Activity
import terms.openTerm

/** Shows a legal document inside the app. */
object Browser {
    fun open(activity: Activity, url: String, title: String) = activity.openTerm(title, url)
}
