package ixbefen

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

/**
 * Elemento decorativo da ilha.
 *
 * @property position Posição do elemento.
 * @property height Altura.
 * @property lottieResId Recurso Lottie do elemento.
 */
data class GarriLiaIslandPropState(
    val lottieResId: Int,
    val height: Dp,
    val position: Offset,
)
