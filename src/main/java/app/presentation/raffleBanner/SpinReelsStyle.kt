/*
 * Defines two fixed size variants for a spin-reels display, each answering every sizing and
 * styling question through composable getters. Medium and Small are singletons of a sealed
 * hierarchy, so a when over SpinReelsStyle needs no else branch. Values come from AppDimens, the
 * drawing shapes and AppTheme typography. The getters are @Composable so they can read theme
 * values that are only available during composition.
 */
package app.presentation.raffleBanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes as DrawingShapes

sealed class SpinReelsStyle {

    @Composable abstract fun outerShape(): Shape
    @Composable abstract fun outerPadding(): Dp

    @Composable abstract fun innerShape(): Shape
    @Composable abstract fun innerPadding(): Dp

    @Composable abstract fun reelHeight(): Dp
    @Composable abstract fun reelWidth(): Dp
    @Composable abstract fun textStyle(): TextStyle

    data object Medium: SpinReelsStyle() {

        @Composable override fun outerShape(): Shape = DrawingShapes.circle
        @Composable override fun outerPadding(): Dp = AppDimens.spacingSmall

        @Composable override fun innerShape(): Shape = DrawingShapes.rounded
        @Composable override fun innerPadding(): Dp = AppDimens.mediumInnerPadding

        @Composable override fun reelHeight(): Dp = AppDimens.mediumReelHeight
        @Composable override fun reelWidth(): Dp = AppDimens.mediumReelWidth

        @Composable override fun textStyle(): TextStyle = AppTheme.typography.displayMedium
    }

    /**
     * Small uses larger outer spacing than Medium (spacingLarge against spacingSmall) but smaller
     * reel dimensions and titleSmall text.
     */
    data object Small: SpinReelsStyle() {

        @Composable override fun outerShape(): Shape = DrawingShapes.rounded
        @Composable override fun outerPadding(): Dp = AppDimens.spacingLarge

        @Composable override fun innerShape(): Shape = DrawingShapes.small
        @Composable override fun innerPadding(): Dp = AppDimens.smallInnerPadding

        @Composable override fun reelHeight(): Dp = AppDimens.smallReelHeight
        @Composable override fun reelWidth(): Dp = AppDimens.smallReelWidth

        @Composable override fun textStyle(): TextStyle = AppTheme.typography.titleSmall
    }
}
