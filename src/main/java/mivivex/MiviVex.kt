/*
 * Draws a rounded, elevated banner card: a text column with an optional small button on the left,
 * and an optional looping Lottie animation on the right. All content comes from a MiviVexState,
 * while the colour, optional background brush and click handler are passed in separately. The
 * animation is sized from the card's height constraint and the state's width-to-height ratio. One
 * onClick serves both the card and its button, and a null onClick leaves the card not clickable.
 */
package mivivex

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.theme3.ThemeColor
import app.ui.drawing.AppShapes
import app.ui.decoration.modifyIf
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonStyle

@Composable
fun MiviVex(
    modifier: Modifier = Modifier.defaultMinSize(minHeight = AppDimens.bannerMinHeight),
    color: ThemeColor = AppTheme.colors.primary,
    background: Brush? = null,
    state: MiviVexState,
    onClick: (() -> Unit)?,
) {
    // clickable needs a non-null lambda, so a null onClick becomes an empty lambda and the click
    // is disabled instead.
    Surface(
        modifier = modifier.clickable(
            enabled = onClick != null,
            onClick = onClick ?: {}
        ),
        shape = AppShapes.banner,
        color = color.color,
        elevation = AppDimens.Elevation.Card.value
    ) {
        // BoxWithConstraints exposes maxHeight, which sizes the animation below.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The animation takes the available height, capped at the maximum lottie height
            val lottieHeight = remember(maxHeight) {
                maxHeight.coerceAtMost(AppDimens.lottieMaxHeight)
            }
            // Width follows height, e.g. a 100 dp height with ratio 0.7638889 gives about 76.4 dp;
            // it is recomputed only when either input changes.
            val lottieWidth = remember(lottieHeight, state.lottieRatio) {
                lottieHeight * state.lottieRatio
            }
            Row(
                modifier = Modifier.fillMaxWidth().modifyIf(background != null) {
                    this.background(background!!)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column whatever width the fixed-size animation leaves
                // over.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = AppDimens.bannerPadding,
                            top = AppDimens.bannerPadding,
                            end = AppDimens.bannerEndPadding,
                            bottom = AppDimens.bannerPadding
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = state.text,
                        color = color.onColor,
                        style = AppTheme.typography.titleMedium
                    )
                    // The spacer and button appear only when the state carries a button state; the
                    // button reuses the card's onClick.
                    state.simpleButtonState?.let {
                        Spacer(
                            modifier = Modifier.height(AppDimens.buttonSpacing)
                        )
                        SimpleButton(
                            state = it,
                            style = SimpleButtonStyle.PrimarySmall,
                            onClick = onClick
                        )
                    }
                }
                // A resource id of 0, the state's default, means no animation, so nothing is
                // loaded or laid out.
                if (state.lottieResId != 0) {
                    // The composition is loaded asynchronously and stays null until ready, so the
                    // animation draws nothing at first.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(state.lottieResId))
                    // FillHeight with CenterEnd keeps the animation at full height, pinned to the
                    // card's right edge.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.height(lottieHeight).width(lottieWidth),
                        restartOnPlay = true,
                        iterations = LottieConstants.IterateForever,
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}
