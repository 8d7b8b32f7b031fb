package app.designsystem.bottomsheet

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Coloca el fondo en el origen y el panel desplazado según el offset del estado. */
internal class ScaffoldStackPlacement(
    private val bodyPlaceable: Placeable,
    private val measurables: List<Measurable>,
    private val constraints: Constraints,
    private val sheetOffset: State<Float>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Measuring the sheet here keeps the stack at the body's size. Its y is the swipe offset
     * rounded, so 1199.6 px becomes 1200.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            bodyPlaceable.place(0, 0)
            // El panel se mide sin tamaños mínimos
            measurables[1]
                .measure(constraints.copy(minWidth = 0, minHeight = 0))
                .place(0, sheetOffset.value.roundToInt())
        }
    }
}
