package app.selsabex

/**
 * Defaults: only the background color animates; button enter and exit stay off.
 */
data class StaticStoryAnimationConfig(
    val animateBackgroundColor: Boolean = true,
    val animateButtonIn: Boolean = false,
    val animateButtonOut: Boolean = false
)
