/*
 * Draws a card on the theme's surface-container colors: a padded row with two decorative icons
 * beside two lines of text from CardSkotichKiltState, and an arrow button pinned to the card's
 * bottom end. The same optional onClick is passed to both the whole surface and the button, and
 * the surface's click handling is disabled when it is null. The color and onColor values come from
 * the surfaceContainer receiver that with sets up, so the background, text and icon images share
 * one color pair. The private Icons helper rotates each icon's frame, clips and fills it, then
 * rotates back.
 */
package designsystem.cardskotichkilt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import app.ui.shape.RoundedCorners
import app.designsystem.foundation.AppTheme as BraviTraTheme
import dimens.AppDimens
import app.ui.drawing.AppShapes
import app.ui.drawing.dropShape as iconClipShape
import game.playerdrop.rememberVectorPainter as rememberTintedVectorPainter
import app.theme3.ColorPalette
import app.di2.Drawables
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState

/**
 * Card component with two lines of text, decorative icons and an action button.
 *
 * @param modifier a modifier of this component
 * @param state a state of this component which provides information needed for drawing
 * @param onClick invoked when the card or its button is clicked; the card is not clickable when null
 */
@Composable
fun CardSkotichKilt(
    modifier: Modifier = Modifier,
    state: CardSkotichKiltState,
    onClick: (() -> Unit)? = null
) = with(BraviTraTheme.colors.surfaceContainer) {
    // The clickable modifier is applied even when onClick is null, but with enabled set to false,
    // so the card takes no clicks while the button still receives the same null handler.
    Surface(
        modifier = modifier
            .clickable(enabled = onClick != null) { onClick?.invoke() },
        shape = AppShapes.card,
        elevation = AppDimens.cardElevation(),
        color = color
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Top padding is x3l while the other sides use xs, which matches the x3l size of the
            // button placed in the bottom corner.
            Row(
                modifier = Modifier.padding(
                    top = AppDimens.x3l,
                    start = AppDimens.xs,
                    end = AppDimens.xs,
                    bottom = AppDimens.xs
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons sit to the left of the text and are centered vertically against it by the
                // inner Row's alignment.
                Icons()
                Spacer(modifier = Modifier.width(AppDimens.x2s))
                Column {
                    Text(
                        text = state.firstLine,
                        style = BraviTraTheme.typography.bodyLarge,
                        color = onColor
                    )
                    // The lineHeight passed here is the same value bodyMedium already carries.
                    Text(
                        text = state.secondLine,
                        style = BraviTraTheme.typography.bodyMedium,
                        color = onColor,
                        lineHeight = BraviTraTheme.typography.bodyMedium.lineHeight
                    )
                }
            }
            // The weighted spacer fills the leftover width, which pushes the button to the end
            // edge whatever the text length is.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
            // Bottom alignment within the outer Row places the button in the card's bottom end
            // corner rather than centering it beside the text.
            SimpleButton(
                modifier = Modifier
                    .size(AppDimens.x3l)
                    .align(Alignment.Bottom),
                state = SimpleButtonState(
                    icon = Drawables.arrowRight,
                    roundedCorners = RoundedCorners(topEnd = false, bottomStart = false)
                ),
                onClick = onClick
            )
        }
    }
}

/**
 * Two icons for card surface.
 */
@Composable
private fun Icons() {
    // End alignment lines up the right edges of the two boxes, which are given different sizes, xs
    // and x3s.
    Column(horizontalAlignment = Alignment.End) {
        // The shape is clipped in a rotated frame so that it appears mirrored
        Box(
            modifier = Modifier
                .size(AppDimens.xs)
                .rotate(180f)
                .clip(iconClipShape)
                .background(ColorPalette.PrimaryColors.accent)
                .rotate(-180f)
        ) {
            // The image is drawn after the second rotate(-180f), so it stays upright even though
            // the clip and background are turned.
            Image(
                painter = rememberTintedVectorPainter(
                    ImageVector.vectorResource(Drawables.cardTopIcon),
                    BraviTraTheme.colors.surfaceContainer.onColor
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // The gap of AppDimens.m separates the two icons vertically.
        Spacer(modifier = Modifier.height(AppDimens.m))
        // This box turns the frame by 90 degrees instead of 180, so the same clip shape appears in
        // a different orientation than in the top box.
        Box(
            modifier = Modifier
                .size(AppDimens.x3s)
                .rotate(90f)
                .clip(iconClipShape)
                .background(ColorPalette.SecondaryColors.darkTone)
                .rotate(-90f)
        ) {
            // The painter is built from cardBottomIcon and passed the surface container's onColor,
            // which is the same color the card's text uses.
            Image(
                painter = rememberTintedVectorPainter(
                    ImageVector.vectorResource(Drawables.cardBottomIcon),
                    BraviTraTheme.colors.surfaceContainer.onColor
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
