package app.extensions

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.common.versioncontrol.VersionControlActivity

/**
 * Both extensions open the same screen; the receiver only decides which context starts it.
 */
fun Application.startVersionControl() {
    val starter = Intent(
        this,
        VersionControlActivity::class.java
    )

    startActivity(starter)
}

fun AppCompatActivity.startVersionControl() {
    startActivity(Intent(
        this,
        VersionControlActivity::class.java
    ))
}
