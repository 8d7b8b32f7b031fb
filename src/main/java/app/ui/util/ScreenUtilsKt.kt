/*
 * Estimates usable screen heights in pixels for an activity: the display height minus the system
 * status and navigation bar dimens, and optionally also minus the theme's action bar size.
 */
package app.ui.util

import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.activity.ComponentActivity

fun ComponentActivity.getContentHeight(): Int {
    if (Build.VERSION.SDK_INT >= 30) {
        DisplayMetrics().apply { display?.getRealMetrics(this) }
    } else {
        DisplayMetrics().apply { (windowManager.defaultDisplay.getMetrics(this)) }
    }.heightPixels
    // From API 30 the real metrics are read from the activity's display; if that display is null,
    // the metrics keep their initial values.
    val displayMetrics = DisplayMetrics().apply {
        if (Build.VERSION.SDK_INT >= 30) {
            display?.getRealMetrics(this)
        } else {
            windowManager.defaultDisplay.getMetrics(this)
        }
    }
    val height = displayMetrics.heightPixels

    // getIdentifier gives 0 when the dimen is absent, so a missing bar counts as 0; for example,
    // 2400 - 63 - 126 = 2211.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarFullHeight =
        if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else 0

    val navigationBarHeightId =
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
    val navBarFullHeight =
        if (navigationBarHeightId > 0) resources.getDimensionPixelSize(navigationBarHeightId) else 0

    return height - statusBarFullHeight - navBarFullHeight
}

fun ComponentActivity.getHeightWithoutActionBar(): Int {
    val height = getContentHeight()

    val typedValue = TypedValue()
    // The action bar size is resolved from the theme and converted with the display metrics; 2211
    // - 147.0 truncates to 2064.
    theme.resolveAttribute(
        android.R.attr.actionBarSize,
        typedValue,
        true
    )
    val actionBarSize = resources.displayMetrics.let { metrics ->
        typedValue.getDimension(metrics)
    }

    return (height - actionBarSize).toInt()
}
