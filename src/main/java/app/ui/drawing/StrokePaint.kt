package app.ui.drawing

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

// Adds one square bound centred at a quarter of the size and one centred in the middle
private val strokePaint: GenericShape = GenericShape { size, _ ->
    g(Rect(Offset(size.width / 4f, size.height / 4f), size.width / 4f))
    // Both half-sides come from width only: at width 100 the squares span 0–50 and 0–100 in x.
    h(Rect(Offset(size.width / 2f, size.height / 2f), size.width / 2f))
}

fun getStrokePaint() = strokePaint
