package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The app's motion curves. */
object Easings {
    /** Speeds up from rest and slows into place, for elements that change in place. */
    val standard: Easing = FastOutSlowInEasing
}
