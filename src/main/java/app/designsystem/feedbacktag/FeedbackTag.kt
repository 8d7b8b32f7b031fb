/*
 * Draws a pill-shaped status tag: a row in the style's background colour holding an optional small
 * icon and a label. FeedbackTagStyle supplies the colours, the text style and the upper-case
 * switch, and its colour and text getters are read here during composition. The label text is
 * recomputed only when the text or style changes.
 */
package app.designsystem.feedbacktag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens
import game.playerdrop.rememberVectorPainter

@Composable
fun FeedbackTag(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    text: String,
    style: FeedbackTagStyle = FeedbackTagStyle.InfoImpact,
) {
    // Styles that ask for it show the text in upper case
    val tagText = remember(text, style) {
        // isEnabled is not composable, so it can be called inside the remember block; with the
        // default InfoImpact style "Paid" becomes "PAID", while Neutral leaves it unchanged.
        if (style.isEnabled()) {
            text.uppercase()
        } else {
            text
        }
    }

    // A corner size of 100 percent is clamped to half the height, giving fully rounded ends;
    // padding comes after background so the colour also fills the padded area.
    Row(
        modifier = modifier
            .background(
                style.getThemeColor().color,
                RoundedCornerShape(100)
            )
            .padding(
                horizontal = AppDimens.spacingSmall,
                vertical = AppDimens.spacingXxs
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its spacer appear only together, so a tag without an icon starts directly
        // with the text.
        if (iconRes != null) {
            val imageVector = ImageVector.vectorResource(iconRes)

            // The icon gets the same onColor as the text.
            Image(
                painter = rememberVectorPainter(imageVector, style.getThemeColor().onColor),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.iconSmall)
            )
            Spacer(Modifier.width(AppDimens.spacingXs))
        }

        Text(
            text = tagText,
            color = style.getThemeColor().onColor,
            style = style.getTextStyle()
        )
    }
}
