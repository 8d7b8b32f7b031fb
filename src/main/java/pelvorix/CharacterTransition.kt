/*
 * Supplies the animation PelvoRixCharacter uses when a dot switches between filled and empty.
 */
package pelvorix

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import motion.Easings

internal object CharacterTransition {

    /**
     * Crossfades the old and new content, each fading over 100 ms with the standard easing. The
     * scope is a plain parameter so the function can be passed by reference as a transitionSpec.
     */
    fun buildTransition(scope: AnimatedContentTransitionScope<Float>): ContentTransform {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 100,
                easing = Easings.standard,
            ),
        ) togetherWith
                fadeOut(
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = Easings.standard
                    ),
                )
    }
}
