/*
 * Draws a rounded card with an optional tinted icon beside a title, an optional description and an
 * optional link button, all colored from the style's theme color. The background takes the theme
 * color's onColor, while the text, icon tint and link take its color. SyriRoFromState passes a
 * SyriRoState's fields into SyriRo, so content can travel as one value while the style and the
 * click handler stay with the caller.
 */
package syriro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens as Dimens
import app.presentation.linkbutton.LinkButton
import app.presentation.linkbutton.LinkButtonState
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import app.designsystem.foundation.AppTheme

@Composable
fun SyriRo(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    style: SyriRoStyle = SyriRoStyle.InfoImpact,
    iconId: Int? = null,
    linkButtonState: LinkButtonState? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    // Setting the height to IntrinsicSize.Max sizes the row from its content's intrinsic height,
    // so the background fits the card's content.
    Row(
        modifier = modifier.fillMaxWidth()
                .height(IntrinsicSize.Max)
                .background(
                    color = style.themeColor.onColor,
                    shape = RoundedCornerShape(Dimens.radius)
                )
                .padding(Dimens.padding)
    ) {
        // The column is the row's only weighted child, so it fills all the remaining width
        // whatever the weight value.
        Column(modifier = Modifier.weight(5f)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The icon is drawn only when iconId is non-null. Its vector resource is tinted
                // with the style color before it is painted.
                iconId?.let {
                    Image(
                        painter = rememberTintedPainter(ImageVector.vectorResource(it), style.themeColor.color),
                        contentDescription = "",
                        modifier = Modifier.padding(top = Dimens.iconTopPadding, end = Dimens.small)
                                .size(Dimens.padding),
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = style.themeColor.color,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.labelLarge,
                )
                // This spacer sits inside the title Row, after the full-width title, rather than
                // between the title and the description.
                Spacer(modifier = Modifier.height(Dimens.small))
            }

            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.padding),
                    color = style.themeColor.color,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.bodyLarge,
                )
            }

            // The link is shown only when linkButtonState is non-null. onLinkClick is passed
            // through unchanged and may be null.
            if (linkButtonState != null) {
                Spacer(modifier = Modifier.height(Dimens.small))
                LinkButton(
                    state = linkButtonState,
                    color = style.themeColor.color,
                    onClick = onLinkClick,
                )
            }
        }
    }
}

/**
 * Unpacks a SyriRoState. Style and click handler come from the caller, not the state.
 */
@Composable
fun SyriRoFromState(
    modifier: Modifier = Modifier,
    state: SyriRoState,
    style: SyriRoStyle = SyriRoStyle.InfoImpact,
    onLinkClick: (() -> Unit)? = null,
) {
    // Every field except the style and the click handler comes from the state.
    SyriRo(
        modifier = modifier,
        title = state.title,
        description = state.description,
        style = style,
        iconId = state.iconId,
        linkButtonState = state.linkButtonState,
        onLinkClick = onLinkClick,
    )
}
