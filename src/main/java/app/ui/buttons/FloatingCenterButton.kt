/*
 * Composable pill-shaped primary button whose content row holds an optional icon, an optional
 * uppercased label and an optional circular count badge, in that order. Colours come from the
 * theme's primary pair. When disabled, the button keeps the content colour and halves the
 * background alpha. With no icon, no text and a zero count, the button shows only its padding.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme

@Composable
fun FloatingCenterButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String? = null,
    icon: Int? = null,
    enable: Boolean = true,
    badgeCount: Int = 0,
) {
    // A 100 percent corner size rounds each end fully, giving a pill at any width; default and
    // pressed elevation are equal, so pressing neither lifts nor sinks it.
    Button(
        modifier = modifier,
        shape = RoundedCornerShape(100),
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = AppDimens.LoyaltyDimensionValues.Button.value,
            pressedElevation = AppDimens.LoyaltyDimensionValues.Button.value,
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary.color,
            contentColor = AppTheme.colors.primary.onColor,

            disabledBackgroundColor = AppTheme.colors.primary.color.copy(
                alpha = 0.5f
            ),

            disabledContentColor = AppTheme.colors.primary.onColor
        ),
        contentPadding = PaddingValues(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding),
        enabled = enable
    ) {
        if (icon != null) {
            // contentDescription is null, so accessibility services get only the label text, not
            // the icon.
            Icon(
                painter = rememberVectorPainter(ImageVector.vectorResource(id = icon)),
                contentDescription = null,
            )
            // The gap is added only when an icon and a label are both present; an icon alone gets
            // no trailing space.
            if (text != null) {
                Spacer(
                    modifier = Modifier.width(AppDimens.iconSpacing),
                )
            }
        }

        text?.let {
            Text(
                text = text.uppercase(),
                style = AppTheme.typography.emphasisMedium,
            )
        }

        // Any non-zero count shows the badge, negative values included; for badgeCount = 3 the
        // circle shows "3".
        if (badgeCount != 0) {
            Spacer(
                modifier = Modifier.width(AppDimens.verticalPadding),
            )
            // The badge inverts the button colours, with an onColor fill behind a primary-coloured
            // number, so it stands out against the button background.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(AppDimens.badgeSize)
                    .background(AppTheme.colors.primary.onColor),
            ) {
                Text(
                    text = badgeCount.toString(),
                    lineHeight = AppTheme.typography.labelSmall.lineHeight,
                    color = AppTheme.colors.primary.color,
                    style = AppTheme.typography.labelSmall,
                )
            }
        }
    }
}
