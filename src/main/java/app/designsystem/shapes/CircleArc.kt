package app.designsystem.shapes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A filled circle of [diameter], drawn from [startAngle] round, moved by the offsets. */
@Composable
fun CircleArc(diameter: Dp, offsetX: Dp, offsetY: Dp, startAngle: Float, color: Color) {
    Canvas(modifier = Modifier.offset(offsetX, offsetY).size(diameter)) {
        drawArc(color = color, startAngle = startAngle, sweepAngle = 360f, useCenter = true)
    }
}
