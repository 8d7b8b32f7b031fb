/*
 * Holds a shared cubic Bézier easing curve, built on first access.
 */
package app.ui.decoration

import androidx.compose.animation.core.CubicBezierEasing

object BrandColors {

    val Easing by lazy { CubicBezierEasing(0.42F, 0F, 0.58F, 1F) }

}
