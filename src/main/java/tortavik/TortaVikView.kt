/*
 * Shows a full-screen result screen: a centred title, a coupon card built from the given state, a
 * message line and a full-width button at the bottom. TortaVikBackground draws decorative shapes
 * sized and placed from the screen's measured width and height, and TortaVikView lays its content
 * column over them inside one themed Surface. The only input beyond the state is the click
 * callback, which the button forwards unchanged. The preview renders the screen with sample coupon
 * data.
 */
package tortavik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pt.bravitra.app.R
import app.coupon.CouponCard
import app.coupon.CouponCardState
import dimens.AppDimens
import app.theme3.ColorPalette
import app.jalnevel.JalneVelAndSuccessCommonView
import app.ui.drawing.dropShape as decorationShape
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.designsystem.foundation.AppTheme

@Composable
private fun TortaVikBackground() {
    // BoxWithConstraints exposes maxWidth and maxHeight, so the offsets below follow the screen
    // size. This first shape has no offset and sits at the top-left corner.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Decorative shapes placed relative to the available width and height
        Box(
            modifier = Modifier
                .size(AppDimens.shapeSizeLarge)
                .clip(decorationShape)
                .background(AppTheme.colors.secondary.color)
        )
        // The x offset of maxWidth minus shapeOffsetMedium pins this shape near the right edge.
        // Rotate comes before clip and background, so the clipped shape itself is drawn turned 90
        // degrees.
        Box(
            modifier = Modifier
                .size(AppDimens.shapeSizeMedium)
                .offset(x = maxWidth - AppDimens.shapeOffsetMedium, y = AppDimens.spacingMedium)
                .rotate(90.0F)
                .clip(decorationShape)
                .background(AppTheme.colors.tertiary.color)
        )
        // This square is as wide as the screen. y = maxHeight - maxWidth puts its bottom on the
        // container's bottom: at 400 by 800 dp, y is 400 and the square spans 400 to 800. The
        // negative x pushes it partly off the left edge.
        Box(
            modifier = Modifier
                .size(maxWidth)
                .offset(x = -AppDimens.shapeOffsetLarge, y = maxHeight - maxWidth)
                .rotate(270.0F)
                .clip(decorationShape)
                .background(AppTheme.colors.primaryVariant.color)
        )
        // The y offset is half the height minus shapeOffsetLarge, so on an 800 dp tall screen the
        // shape starts at 400 dp minus that offset, just above the middle on the right side.
        Box(
            modifier = Modifier
                .size(AppDimens.shapeSizeSmall)
                .offset(
                    x = maxWidth - AppDimens.shapeOffsetSmall,
                    y = maxHeight / 2 + (-AppDimens.shapeOffsetLarge)
                )
                .rotate(90.0F)
                .clip(decorationShape)
                .background(AppTheme.colors.info.color)
        )
    }
}

@Composable
fun TortaVikView(
    state: TortaVikState,
    onGoToMainPageClick: () -> Unit
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.primary.color
        ) {
            // Surface stacks its children, so the background is drawn first and the content column
            // below paints on top of it.
            TortaVikBackground()
            // SpaceBetween with a fixed top spacer, a weighted middle and a button row keeps the
            // button pinned to the bottom padding edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppDimens.screenPadding),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Spacer(modifier = Modifier.fillMaxWidth().height(AppDimens.spacingTop))
                // weight(1f, fill = true) gives this column all height left after the spacer and
                // button row, so the centred title, card and message sit in the middle of that
                // free space.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1.0F, true),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.shake_game_success_title),
                        color = AppTheme.colors.primary.onColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headlineMedium
                    )
                    Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                    // The card's content comes entirely from state.couponCardState. The trailing
                    // lambda is empty, so invoking it has no effect here.
                    CouponCard(
                        Modifier.fillMaxWidth().height(AppDimens.couponCardHeight),
                        state.couponCardState,
                        null
                    ) {}
                    Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                    Row(
                        modifier = Modifier.wrapContentWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Unlike the title, this text takes a fixed ColorPalette colour rather
                        // than a theme colour, so it does not change with AppTheme colours.
                        Text(
                            text = stringResource(R.string.shake_game_success_message),
                            color = ColorPalette.PrimaryColors.main,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.bodyLarge
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // This is the screen's only active control. Its click goes straight to
                    // onGoToMainPageClick.
                    SimpleButton(
                        Modifier.fillMaxWidth(),
                        SimpleButtonState(stringResource(R.string.shake_game_success_button)),
                        style = SimpleButtonStyle.Primary,
                        onClick = onGoToMainPageClick
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun TortaVikViewPreview() {
    AppTheme {
        Surface(modifier = Modifier.height(600.dp)) {
            // The sample values only fill the coupon card for rendering in the preview.
            TortaVikView(
                TortaVikState(
                    CouponCardState(
                        "falli",
                        "iudicabit",
                        "https://search.yahoo.com/search?p=dico",
                        false,
                        false,
                        "fugit",
                        SimpleButtonState("a", R.drawable.ic_preview_button, SimpleButtonState.Mode.Enabled)
                    )
                )
            ) {}
            // This composable shares the same Surface, so it is drawn over the screen in the
            // preview.
            JalneVelAndSuccessCommonView(true, true, emptyList()) {}
        }
    }
}
