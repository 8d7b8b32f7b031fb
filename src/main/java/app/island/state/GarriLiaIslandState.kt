/*
 * Immutable value holding a drawable resource id, a Dp height and a props list that is empty by
 * default.
 */
package app.island.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import ixbefen.GarriLiaIslandPropState

data class GarriLiaIslandState(
    @DrawableRes
    val imageId: Int,
    val height: Dp,
    val props: List<GarriLiaIslandPropState> = emptyList(),
)
