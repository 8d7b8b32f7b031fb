/*
 * Opens VersionControlActivity from either the application object or a running activity.
 */
package app.extensions

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.common.versioncontrol.VersionControlActivity

fun Application.startVersionControl() {
    val starter = Intent(
        this,
        VersionControlActivity::class.java
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    startActivity(starter)
}

/**
 * Started from an activity, the screen joins that activity's task, so no flag is needed.
 */
fun AppCompatActivity.startVersionControl() {
    startActivity(Intent(
        this,
        VersionControlActivity::class.java
    ))
}
