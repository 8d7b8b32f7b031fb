/*
 * Opens SharedWithActivity through the given ActivityLauncher, using the activity only to build
 * the explicit intent.
 */
package app.sharedlist

import android.app.Activity
import android.content.Intent
import launcher.ActivityLauncher
import pt.bravitra.app.presentation.shoppinglist.shared.SharedWithActivity

fun ActivityLauncher.openSharedWith(context: Activity) {
    launch(
        Intent(
            context,
            SharedWithActivity::class.java
        )
    )
}
