package app.selsabex

/**
 * Defaults: only the image animates in; button enter and exit stay off.
 */
data class StaticStoryAnimationConfig(
    val animateImageIn: Boolean = true,
    val animateButtonIn: Boolean = false,
    val animateButtonOut: Boolean = false
)
