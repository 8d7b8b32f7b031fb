package app.util

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import app.ui.util2.VectorConverter
import app.ui.util2.VisibilityThreshold
import kotlin.math.abs
import kotlin.math.roundToInt

/** Animates a [DpSize] along the transition, like the library's animateDp. */
@Composable
fun <S> Transition<S>.animateDpSize(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<DpSize> = {
        spring(visibilityThreshold = DpSize.VisibilityThreshold)
    },
    label: String = "DpSizeAnimation",
    targetValueByState: @Composable (state: S) -> DpSize,
): State<DpSize> = animateValue(DpSize.VectorConverter, transitionSpec, label, targetValueByState)

/** A drag of [value] past [min] that moves less and less, never beyond [max]. */
fun applyResistance(value: Float, min: Float, max: Float): Float {
    if (max <= min) return min
    val past = (value - min).coerceAtLeast(0f) / (max - min)
    return min + (max - min) * (1f - 1f / (past + 1f))
}

/** [start] while a page rests at [offset], moving to [end] half way between two pages of [width]. */
fun interpolateBySwipe(offset: Dp, width: Dp, start: Float, end: Float): Float {
    if (width.value == 0f) return start
    val pages = offset / width
    val fraction = (abs(pages - pages.roundToInt()) * 2).coerceIn(0f, 1f)
    return start + (end - start) * fraction
}
