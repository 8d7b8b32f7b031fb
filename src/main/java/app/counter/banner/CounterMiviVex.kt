/*
 * Draws a banner whose left column holds the spin reels beside a title and an optional subtitle,
 * with a small button below them. The right side can hold a looping Lottie animation. All content
 * comes from a CounterMiviVexState. The theme colour pair sets both the surface colour and the
 * colour of the text on it. A background brush, when one is given, is painted across the whole row
 * over the surface colour. The same onClick callback is passed to both the surface and the button.
 */
package app.counter.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import dimens.AppDimens
import app.ui.drawing.AppShapes
import app.designsystem.foundation.AppTheme
import app.theme3.ThemeColor
import app.presentation.raffleBanner.SpinReels
import app.ui.decoration.modifyIf
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun CounterMiviVex(
    modifier: Modifier = Modifier,
    themeColor: ThemeColor = AppTheme.colors.primary,
    backgroundBrush: Brush? = null,
    state: CounterMiviVexState,
    onClick: (() -> Unit)? = null,
) {
    // clickable needs a non-null lambda, so a no-op fills in here, and enabled = false below keeps
    // that no-op from ever firing.
    val onClickAction = onClick ?: {}

    // The banner is only clickable when a click handler is given
    val surfaceModifier = modifier
        .defaultMinSize(minHeight = AppDimens.bannerHeight)
        .clickable(enabled = onClick != null, onClick = onClickAction)

    Surface(
        modifier = surfaceModifier,
        shape = AppShapes.banner,
        color = themeColor.color,
        elevation = AppDimens.Elevation.Small.value,
    ) {
        // With no keys, the height is read once and kept for as long as this composable stays in
        // the composition.
        val lottieItemHeight = remember { AppDimens.bannerHeight }
        // The width follows the animation's aspect ratio and is recomputed when the ratio changes;
        // for example, a ratio of 0.5 on a 100 dp height gives a width of 50 dp.
        val lottieItemWidth = remember(lottieItemHeight, state.lottieRatio) { lottieItemHeight * (state.lottieRatio) }

        // The !! on the brush depends on modifyIf running its block only when backgroundBrush is
        // non-null.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .modifyIf(backgroundBrush != null) { background(backgroundBrush!!) },
        ) {
            // Spin reels with texts, followed by the action button
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = AppDimens.paddingMedium,
                        top = AppDimens.paddingMedium,
                        end = AppDimens.paddingLarge,
                        bottom = AppDimens.paddingMedium,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Vertical centring keeps the fixed-height reels level with the middle of the text
                // block, whether the subtitle is present or not.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SpinReels(
                        modifier = Modifier.height(AppDimens.spinReelsHeight),
                        state = state.spinReelsState,
                    )

                    Spacer(modifier = Modifier.width(AppDimens.spacingSmall))

                    Column(verticalArrangement = Arrangement.Top) {
                        Text(
                            text = state.title,
                            color = themeColor.onColor,
                            style = AppTheme.typography.headlineSmall,
                        )

                        // subTitle is a val of a data class, which lets it smart-cast to String
                        // inside this branch.
                        if (state.subTitle != null) {
                            Text(
                                text = state.subTitle,
                                color = themeColor.onColor,
                                lineHeight = AppTheme.typography.bodyLarge.lineHeight,
                                style = AppTheme.typography.bodyLarge,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(AppDimens.spacingMedium))

                // The button receives the raw onClick, which may be null, and not the no-op
                // fallback used by the surface.
                SimpleButton(
                    state = state.simpleButtonState,
                    style = SimpleButtonStyle.PrimarySmall,
                    onClick = onClick,
                )
            }

            // Lottie animation at the end of the row
            if (state.lottieResId != 0) {
                // The composition stays null until the raw resource has been parsed, and
                // LottieAnimation draws nothing until then.
                val composition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(
                        state.lottieResId,
                    ),
                )
                // The weighted spacer takes the leftover row width and pushes the animation to the
                // end, and its minimum width keeps a gap even when the column is wide.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minWidth = AppDimens.spacingMinWidth),
                )
                // FillHeight scales the animation to the fixed height, and CenterStart pins it to
                // the spacer side when its content does not fill the computed width.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .height(lottieItemHeight)
                        .width(lottieItemWidth),
                    restartOnPlay = true,
                    iterations = LottieConstants.IterateForever,
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
