package melraNor

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Measures the content without a max size and reports a size clipped to the incoming constraints.
class ConstrainedMeasurePolicy : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // An unbounded max lets the content take its natural size, even beyond what the parent
        // allows.
        val placeable = measurable.measure(
            constraints.copy(maxWidth = Int.MAX_VALUE, maxHeight = Int.MAX_VALUE)
        )
        // The reported size is clipped to the parent's limits. Content placed at the top-left can
        // extend past it.
        return layout(
            placeable.width.coerceAtMost(constraints.maxWidth),
            placeable.height.coerceAtMost(constraints.maxHeight)
        ) {
            placeable.place(0, 0)
        }
    }
}
