package app.ui.drawing

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

fun createZigzagEdgePainter(
    cornerRadius : Float,
    zigzagDepth:Float,  // Profundidade do dente do zigzag
    zigzagStep:Float,  // Comprimento de cada dente
    zigzagInset:Float
): GenericShape {
    return GenericShape { size, _ ->
        reset()
        // Canto superior esquerdo
        drawTopCorner(this, cornerRadius)

        // Adiciona o zigzag livre na lateral direita

        var currentX = size.width - zigzagInset
        var currentY = 0f
        lineTo(currentX, currentY)

        // Tooth count, floored. Height minus twice the inset must be at least two steps for it to
        // reach one; e.g. height 200, inset 10, step 20 gives 4.
        val buteel = ((size.height - zigzagInset * 2f).div(zigzagStep).div(2f)).toInt()
        // Each half-tooth spans this much Y, so the teeth fill height minus twice the inset
        // exactly; for height 200, inset 10 and 4 teeth it is 22.5.
        val snakeHeight = ((size.height - zigzagInset * 2f).div(buteel)).div(2f)

        for (i in 0..buteel - 1) {
            quadraticTo(
                currentX + zigzagInset,
                currentY + zigzagInset * 2f - zigzagInset,
                currentX,
                currentY + zigzagInset * 2f,

                )
            // Y moves 2·inset, then snakeHeight minus 2·inset, a net snakeHeight per half-tooth. X
            // swings left by depth minus inset and later back.
            currentY = currentY + zigzagInset * 2f
            currentX = currentX - (zigzagDepth-zigzagInset)
            currentY = currentY + (snakeHeight - zigzagInset * 2f)
            lineTo(currentX, currentY)
            quadraticTo(
                currentX - zigzagInset,
                currentY + zigzagInset * 2f - zigzagInset,
                currentX ,
                currentY + zigzagInset * 2f,
            )
            currentY = currentY + zigzagInset * 2f
            currentX = currentX + (zigzagDepth-zigzagInset)
            currentY = currentY + (snakeHeight - zigzagInset * 2f)
            lineTo(currentX, currentY)
        }
        quadraticTo(
            currentX + zigzagInset,
            currentY + zigzagInset * 2f - zigzagInset,
            currentX,
            currentY + zigzagInset * 2f,

            )

        lineTo(size.width - cornerRadius, size.height)



        // Bottom edge

        lineTo(cornerRadius, size.height)

        // Canto inferior esquerdo
        moveTo(
            cornerRadius, size.height - cornerRadius)
        drawBottomCorner(this,size, cornerRadius)

        // Fecha a linha de zigzag no canto superior esquerdo
        lineTo(0f, cornerRadius)
        close()
    }

}
// Função para desenhar o canto superior esquerdo

fun drawTopCorner(drawScope: Path, radius: Float) {
    drawTopLeftArc(drawScope, radius)
}

// Função para desenhar o canto inferior esquerdo
fun drawBottomCorner(drawScope: Path,size:Size, radius: Float) {
    drawBottomLeftArc(drawScope, size, radius)
}

// Função auxiliar para desenhar o arco no canto superior esquerdo
private fun drawTopLeftArc(drawScope: Path, radius: Float) {
    with(drawScope) {
        // The 2r box at the origin, from 180° to 270°, runs from (0, r) to (r, 0).
        arcTo(
            Rect(
                0f, 0f,
                radius * 2, radius * 2
            ), 180f, 90f, true
        )
    }
}

// Função auxiliar para desenhar o arco no canto inferior esquerdo
private fun drawBottomLeftArc(drawScope: Path, size: Size, radius: Float) {
    with(drawScope) {
        // The 2r box at the bottom, from 90° to 180°, runs from (r, height) to (0, height minus
        // r).
        arcTo(
            Rect(
                0f, size.height - radius * 2,
                radius * 2, size.height
            ), 90f, 90f, false
        )
    }
}
