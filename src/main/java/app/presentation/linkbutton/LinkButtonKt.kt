/*
 * Draws a clickable row with an uppercased title followed by a small vector icon. The icon is
 * tinted with the same color as the title. The click handler is attached only when onClick is
 * non-null, so a null callback leaves the row without click handling.
 */
package app.presentation.linkbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens
import app.ui.decoration.modifyIf
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import app.designsystem.foundation.AppTheme

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    state: LinkButtonState,
    color: Color = AppTheme.colors.primary.color,
    enabled: Boolean = false,
    onClick: (() -> Unit)?
) {
    // Vertical centering lines the small icon up with the middle of the title's text line.
    Row(
        modifier = modifier
            .modifyIf(!enabled) {
                defaultMinSize(minHeight = AppDimens.buttonMinHeight)
            }
            .modifyIf(null != onClick) {
                clickable(
                    enabled = null != onClick,
                    onClick = { onClick?.invoke() }
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // uppercase() is locale-invariant, so the shown title does not change with the device
        // language.
        Text(
            text = state.title.uppercase(),
            color = color,
            style = AppTheme.typography.emphasisMedium
        )
        Spacer(modifier = Modifier.width(AppDimens.spacingTiny))
        // Vector icon tinted with the same color as the title
        Image(
            painter = rememberTintedPainter(ImageVector.vectorResource(state.icon), color),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.iconSmall),
            contentScale = ContentScale.Fit
        )
    }
}
