/*
 * Describes fixed layouts of decorative island images, grouped into sets that each carry a
 * position tag. A set holds an ordered list of elements, and each element pairs a spacing value
 * with an island state giving an image, a height and optional animated props placed at an offset.
 * The companion builds three preset sets once, one for each position, from drawable, string and
 * dimension constants. Since all three types are data classes, sets and elements compare by value.
 */
package app.island

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di2.Drawables
import app.di2.StringResources
import dimens.AppDimens
import app.island.state.GarriLiaIslandState
import ixbefen.GarriLiaIslandPropState

/**
 * One group of islands: elements keep the order they are listed in, and type marks which
 * IslandPosition the group belongs to.
 */
data class GarriLiaIslandSetState(
    val elements: List<Element>,
    val type: IslandPosition
) {
    companion object {

        /**
         * Built by run when the companion object is first initialized, so every read returns the
         * same read-only list, ordered Left, Right, Top; each IslandPosition appears in exactly
         * one preset, so a lookup by type finds at most one match.
         */
        val presets: List<GarriLiaIslandSetState> = run {

            // The Left set has three islands whose heights sum to 386 + 639 + 386 = 1411 dp; only
            // the first two carry a prop, the last uses a fixed 71 dp spacing, and elements that
            // omit props fall back to the constructor default. The Right set has two islands (274
            // + 639 = 913 dp) with a prop only on the second, and the Top set has one 866 dp
            // island with zero spacing; Right and Top reuse the same sharedIslandProp resource
            // with different sizes and offsets.
            listOf(
                GarriLiaIslandSetState(
                    type = IslandPosition.Left,
                    elements = listOf(
                        Element(
                            spacingBefore = AppDimens.leftIslandSpacing,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.leftIslandFirst,
                                height = 386.dp,
                                props = listOf(
                                    GarriLiaIslandPropState(
                                        lottieResId = StringResources.leftIslandFirstProp,
                                        height = AppDimens.leftIslandPropWidth,
                                        position = Offset(AppDimens.leftIslandFirstPropX, AppDimens.leftIslandFirstPropY)
                                    )
                                )
                            )
                        ),
                        Element(
                            spacingBefore = AppDimens.leftIslandSpacing,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.leftIslandSecond,
                                height = 639.dp,
                                props = listOf(
                                    GarriLiaIslandPropState(
                                        lottieResId = StringResources.leftIslandSecondProp,
                                        height = AppDimens.leftIslandPropWidth,
                                        position = Offset(AppDimens.leftIslandSecondPropX, AppDimens.leftIslandSecondPropY)
                                    )
                                )
                            )
                        ),
                        Element(
                            spacingBefore = 71.dp,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.leftIslandThird,
                                height = 386.dp
                            )
                        )
                    )
                ),

                GarriLiaIslandSetState(
                    type = IslandPosition.Right,
                    elements = listOf(
                        Element(
                            spacingBefore = AppDimens.rightIslandSpacing,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.rightIslandFirst,
                                height = 274.dp
                            )
                        ),
                        Element(
                            spacingBefore = 71.dp,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.rightIslandSecond,
                                height = 639.dp,
                                props = listOf(
                                    GarriLiaIslandPropState(
                                        lottieResId = StringResources.sharedIslandProp,
                                        height = AppDimens.rightIslandPropWidth,
                                        position = Offset(AppDimens.rightIslandPropX, AppDimens.rightIslandPropY)
                                    )
                                )
                            )
                        )
                    )
                ),

                GarriLiaIslandSetState(
                    type = IslandPosition.Top,
                    elements = listOf(
                        Element(
                            spacingBefore = 0.dp,
                            islandState = GarriLiaIslandState(
                                imageId = Drawables.topIsland,
                                height = 866.dp,
                                props = listOf(
                                    GarriLiaIslandPropState(
                                        lottieResId = StringResources.sharedIslandProp,
                                        height = AppDimens.topIslandPropWidth,
                                        position = Offset(AppDimens.topIslandPropX, AppDimens.topIslandPropY)
                                    )
                                )
                            )
                        )
                    )
                )

            )
        }

    }

    /**
     * Tags a set with its side of the layout; the presets use each value exactly once.
     */
    enum class IslandPosition {
        Left, Right, Top
    }

    data class Element(
        val spacingBefore: Dp,
        val islandState: GarriLiaIslandState
    )
}
