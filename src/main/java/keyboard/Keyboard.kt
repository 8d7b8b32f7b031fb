/*
 * Reads and drives the soft keyboard of an activity's window: the check reads the decor view's
 * root insets, giving false before they exist, while show and hide go through the window's insets
 * controller.
 */
package keyboard

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard shows over this activity's window. */
fun Activity.isKeyboardOpen(): Boolean =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

fun Activity.openKeyboard() =
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.ime())

fun Activity.closeKeyboard() =
    WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
