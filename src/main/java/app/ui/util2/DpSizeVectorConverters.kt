/*
 * Lets Compose animations drive DpSize values by converting them to and from a two-component
 * vector, with a 0.1dp visibility threshold per axis, and converts between pixel Size and DpSize.
 */
package app.ui.util2

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

public val DpSize.Companion.VectorConverter: TwoWayConverter<DpSize, AnimationVector2D> get() = DpSizeVectorConverter

private val DefaultSpringSpec = spring(visibilityThreshold = DpSize.VisibilityThreshold)

public val DpSize.Companion.VisibilityThreshold: DpSize get() = DpSize(0.1f.dp, 0.1f.dp)

/**
 * Width maps to v1 and height to v2 as raw dp floats, e.g. DpSize(10.dp, 20.dp) becomes (10f,
 * 20f).
 */
private val DpSizeVectorConverter = TwoWayConverter<DpSize, AnimationVector2D>(
    convertToVector = { AnimationVector2D(it.width.value, it.height.value) },
    convertFromVector = { DpSize(it.v1.dp, it.v2.dp) }
)

/**
 * Copies the numbers without applying density: Size(100f, 50f) becomes 100.dp by 50.dp.
 */
public fun Size.toDpSize(): DpSize = DpSize(width.dp, height.dp)

/**
 * Scales by density, e.g. at density 2, 10.dp becomes 20 px.
 */
public fun DpSize.toPxSize(density: Density): Size = with(density) { Size(width.toPx(), height.toPx()) }
