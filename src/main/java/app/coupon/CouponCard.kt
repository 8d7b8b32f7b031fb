/*
 * Draws a coupon card from a CouponCardState: a raised surface in a zigzag-edged shape with an
 * image on the left and, beside it, the expiry information, a title of up to three lines and an
 * optional button pushed to the bottom. The state drives every variant: a disabled card is drawn
 * at 40% opacity and its surface click is turned off, an expiring coupon shows its date as an
 * alert tag, and a new coupon gets a label that overlaps the top edge. shapeForCoupon converts the
 * dp measures to pixels and keeps the resulting shape across recompositions.
 */
package app.coupon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.common.ActionCallback
import dimens.AppDimens
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import app.designsystem.foundation.AppTheme
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonStyle
import app.ui.drawing.createZigzagEdgePainter
import app.ui.labels.LabelNewTag
import coil.compose.AsyncImage

/**
 * Coupon card structure.
 */
@Suppress("MagicNumber", "LongMethod")
@Composable
public fun CouponCard(
    modifier: Modifier = Modifier,
    state: CouponCardState,
    onClick: ActionCallback?,
    onButtonClick: ActionCallback,
) {
    val shape = shapeForCoupon()
    val cardThemeColor = AppTheme.colors.surface
    // The outer Box holds both the surface and the new label, so the alpha dims both, and the
    // label can be placed partly outside the surface.
    Box(
        modifier = modifier.alpha(
            if (state.enabled) {
                1f
            } else {
                0.4f
            },
        ),
    ) {
        // The surface takes clicks only when a callback is given and the card is enabled; a null
        // onClick turns the surface click off entirely.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = onClick != null && state.enabled) {
                    onClick?.invoke()
                },
            shape = shape,
            color = cardThemeColor.color,
            elevation = AppDimens.cardElevation(),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The image fills the card height, and its width is derived from that height:
                    // with a 100dp tall card, a ratio of 0.8 gives an 80dp wide image, and Crop
                    // fills that box.
                    AsyncImage(
                        model = state.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(
                                ratio = 0.8f,
                                matchHeightConstraintsFirst = true,
                            ),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        modifier = Modifier.padding(
                            start = AppDimens.cardStartPadding(),
                            top = AppDimens.cardVerticalPadding(),
                            end = AppDimens.cardEndPadding(),
                            bottom = AppDimens.cardVerticalPadding(),
                        ),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DateInformation(
                            state = state,
                            color = cardThemeColor.onExtraColor,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.cardSpacing()))
                        Text(
                            text = state.title,
                            color = cardThemeColor.onColor,
                            maxLines = 3,
                            style = AppTheme.typography.bodyLarge,
                        )
                        // The weighted spacer takes all height left in the column, so the button
                        // sits at the bottom whatever the title length.
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )
                        // The button appears only when buttonState is non-null; when
                        // isButtonClickable is false it gets a null onClick, while the surface
                        // click stays as set above.
                        state.buttonState?.let {
                            SimpleButton(
                                modifier = Modifier.fillMaxWidth(),
                                state = it,
                                style = SimpleButtonStyle.PrimarySmall,
                                onClick = if (state.isButtonClickable) onButtonClick else null,
                            )
                        }
                    }
                }
            }
        }

        // The label is aligned to the top-end corner of the outer Box, pulled in by the end
        // padding and lifted by labelOffset so it straddles the card's top edge.
        if (state.isNew) {
            LabelNewTag(
                modifier = Modifier
                    .padding(end = AppDimens.cardEndPadding())
                    .align(Alignment.TopEnd)
                    .offset(y = -AppDimens.labelOffset()),
            )
        }
    }
}

@Composable
private fun DateInformation(
    state: CouponCardState,
    color: Color,
) {
    // An expiring coupon shows its label as an alert feedback tag; otherwise the same text is
    // plain caption text in the given color.
    if (state.isExpiring) {
        FeedbackTag(
            text = state.expiryDateLabel,
            style = FeedbackTagStyle.Alert,
        )
    } else {
        Text(
            text = state.expiryDateLabel,
            color = color,
            style = AppTheme.typography.captionLarge,
        )
    }
}

@Composable
@Suppress("MagicNumber")
private fun shapeForCoupon(): Shape {
    // The zigzag painter works in pixels, so every dp measure is converted with the current
    // density; at density 2, 8.dp becomes 16px and 1.5.dp becomes 3px.
    val density = LocalDensity.current
    val radius = with(density) { AppDimens.cornerRadius().toPx() }
    val stampMeasureHeight = with(density) { 8.dp.toPx() }
    val stampMeasureWidth = with(density) { 8.dp.toPx() }
    val stampMeasureDistance = with(density) { 1.5.dp.toPx() }
    // remember keeps the built shape across recompositions and rebuilds it only when one of the
    // listed keys changes.
    return remember(
        radius,
        stampMeasureDistance,
        stampMeasureWidth,
        stampMeasureDistance,
    ) {
        createZigzagEdgePainter(
            cornerRadius = radius,
            zigzagDepth = stampMeasureWidth,
            zigzagStep = stampMeasureHeight,
            zigzagInset = stampMeasureDistance,
        )
    }
}
