/*
 * Renders a summary row in three horizontal parts. On the left, the header sits above an optional
 * icon and subtitle. In the middle is a weighted column with an optional title and either the
 * description or, failing that, the primary value. At the end is an optional trailing arrow tinted
 * with color. Absent optional fields are skipped, but the header falls back to an empty string, so
 * the left column and its spacer are always laid out.
 */
package app.presentation.summarydata

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import app.designsystem.foundation.AppTheme

@Composable
fun SummaryDataSegment(
    modifier: Modifier = Modifier,
    state: SummaryData,
    color: Color = AppTheme.colors.primary.onColor
) {
    // The surface palette supplies every text color; the color parameter is used only to tint the
    // trailing arrow.
    val colors = AppTheme.colors.surface
    val dimens = AppDimens
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Filling the width lets the weighted middle column take up the space left between the
        // left column and the arrow.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column {
                Text(
                    text = state.header.orEmpty(),
                    color = colors.onAuxiliaryColor,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.bodyLarge
                )
                // The spacer is emitted even when both icon and subtitle are null, so the header
                // keeps the same bottom gap.
                Spacer(modifier = Modifier.height(dimens.spacingSmall))
                Row {
                    // The icon and its trailing gap appear together or not at all; Icon tints with
                    // the ambient content color rather than the color parameter.
                    state.icon?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(dimens.iconSize)
                        )
                        Spacer(modifier = Modifier.width(dimens.spacingTiny))
                    }
                    state.subtitle?.let {
                        Text(
                            text = it,
                            color = colors.onColor,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.captionLarge
                        )
                    }
                }
            }
            // weight(1f) makes this column absorb whatever width remains after the unweighted left
            // column and arrow are measured.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimens.spacingMedium)
            ) {
                state.title?.let {
                    Text(
                        text = it,
                        color = colors.onAuxiliaryColor,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.bodyLarge
                    )
                }
                // The description takes priority over valuePrimary: with description null and
                // valuePrimary "12", the row shows "12"; with both null, no text follows this
                // spacer.
                Spacer(modifier = Modifier.height(dimens.spacingSmall))
                (state.description ?: state.valuePrimary)?.let {
                    Text(
                        text = it,
                        color = colors.onColor,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.captionLarge
                    )
                }
            }
            // The arrow painter is built only when an arrow resource is set, and it is tinted with
            // the color parameter.
            val trailingPainter = state.arrow?.let {
                rememberTintedPainter(ImageVector.vectorResource(it), color)
            }
            trailingPainter?.let {
                Image(
                    painter = it,
                    contentDescription = "",
                    modifier = Modifier.size(dimens.iconSize)
                )
            }
        }
    }
}
