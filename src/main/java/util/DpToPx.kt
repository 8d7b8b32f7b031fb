package util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts this many dp to whole pixels at the device's display density.
 */
fun Int.intDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("dpToPx")
fun intDpToPx(dp: Int): Int = dp.intDpToPx()
