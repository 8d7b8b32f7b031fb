/*
 * Defines the composition locals behind the AppTheme accessors and the composable that installs
 * them. Each local has a default, which is used when no provider sits above the call site.
 * ProvideAppTheme takes its colors from its argument but always supplies the light jalneVel colors
 * and the default Typography. It also sets high content alpha, ripple indication and no
 * overscroll. It does not provide the shimmer local, so the default below applies unless another
 * provider sets one. AppTheme simply forwards to ProvideAppTheme.
 */
package app.designsystem.foundation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import app.theme3.ColorScheme
import app.theme3.ColorScheme2
import app.theme3.ColorPalette.NeutralColors
import app.theme3.copyFrom
import app.theme3.getDefaultScheme
import app.theme3.ThemeColors
import app.theme4.Typography
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * A static composition local recomposes its whole subtree when its value changes instead of
 * tracking readers, which suits values that rarely change.
 */
private val colorsLocal = staticCompositionLocalOf<ColorScheme2> { getDefaultScheme() }
private val jalneVelColorsLocal = staticCompositionLocalOf<ColorScheme> { ThemeColors.lightColors }
private val jalneVelTypographyLocal = staticCompositionLocalOf<Typography> { Typography }
/**
 * The gradient has five stops: light gray at 0, 0.33, 0.66 and 1, and dark gray only at 0.5, so a
 * dark band fades in and out across the middle third. SrcAtop draws the shimmer only over content
 * that is already painted.
 */
private val shimmerThemeLocal = staticCompositionLocalOf<ShimmerTheme> {
    defaultShimmerTheme.copy(
        blendMode = BlendMode.SrcAtop,
        shaderColorStops = listOf(0.0f, .33f, .5f, .66f, 1f),
        shaderColors = listOf(
            NeutralColors.lightGray,
            NeutralColors.lightGray,
            NeutralColors.darkGray,
            NeutralColors.lightGray,
            NeutralColors.lightGray
        ))
}

/**
 * Returns the current color theme values as a [CompositionLocal]
 */
internal fun getLocalColors() = colorsLocal

/**
 * These internal accessors let AppTheme read the locals while the locals themselves stay private
 * to this file.
 */
internal fun getLocalJalneVelColors() = jalneVelColorsLocal

internal fun getLocalShimmerTheme() = shimmerThemeLocal

internal fun getLocalJalneVelTypography() = jalneVelTypographyLocal

/**
 * Composable function to provide the [ColorScheme2], the [ColorScheme]
 * and the [Typography] to the component tree.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProvideAppTheme(
    colors: ColorScheme2 = getDefaultScheme(),
    content: @Composable () -> Unit
) {
    // The copy is made only once, and copyFrom(colors) then runs on every recomposition, so the
    // same remembered instance is always the one provided.
    val rememberedColors = remember { colors.copy() }.apply { copyFrom(colors) }
    // Created during composition and provided once, so every clickable below gets this ripple.
    val indication = ripple()

    CompositionLocalProvider(
        colorsLocal provides rememberedColors,
        jalneVelColorsLocal provides ThemeColors.lightColors,
        LocalContentAlpha provides ContentAlpha.high,
        LocalIndication provides indication,
        jalneVelTypographyLocal provides Typography,
        // no overscroll effect inside the theme
        LocalOverscrollConfiguration provides null,
        content = content
    )
}

/**
 * Provides the app theme, with [theme] as its colors, to [content].
 */
@Composable
fun AppTheme(
    theme: ColorScheme2 = getDefaultScheme(),
    content: @Composable () -> Unit
) = ProvideAppTheme(colors = theme, content = content)
