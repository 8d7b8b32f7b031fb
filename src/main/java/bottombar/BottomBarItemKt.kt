/*
 * Draws one bottom-bar entry from a BottomBarItemState: a clickable area with an icon above a
 * caption, and optionally a round notification badge laid over them. BottomBarItem handles the
 * click and stacks the badge over IconAndText. IconAndText uses isSelected to pick the icon, the
 * tint and the caption weight. NotificationBadge draws a surface-coloured ring around an
 * alert-coloured dot. All data comes from the passed state, and only the chosen icon id is
 * remembered.
 */
package bottombar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.designsystem.colors.componentColors
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography
import app.ui.decoration.modifyIf
import game.playerdrop.rememberVectorPainter

@Composable
fun BottomBarItem(
    modifier: Modifier = Modifier,
    state: BottomBarItemState,
    onClick: () -> Unit
) {
    // The caller's modifier and click handler go on the outer box, so its whole area is the tap
    // target.
    Box(modifier = modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
        // Icon, caption and badge share the top-centre anchor of a full-height box, so the badge
        // offset is measured from the top of the icon.
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopCenter) {
            IconAndText(state = state)
            if (state.notificationState.hasNotification) {
                // The badge is moved right by spacingM and up by spacingXXS from that anchor,
                // toward the icon's upper right.
                NotificationBadge(
                    modifier = Modifier
                        .offset(
                            x = AppDimens.spacingM,
                            y = -AppDimens.spacingXXS
                        ),
                    count = state.notificationState.notificationCount
                )
            }
        }
    }
}

@Composable
private fun IconAndText(state: BottomBarItemState) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The chosen icon is recomputed whenever isSelected or either icon changes.
        val iconId = remember(state.isSelected, state.icon, state.selectedIcon) {
            if (state.isSelected) state.selectedIcon else state.icon
        }
        // One colour tints both icon and caption: primary when selected, neutral otherwise.
        val color = if (state.isSelected)
            AppTheme.colors.primary.color
        else
            AppTheme.colors.neutral.color
        // The caption text also serves as the image's content description.
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(id = iconId), color),
            contentDescription = state.text,
            modifier = Modifier.size(AppDimens.spacingXL)
        )
        // Only the unselected caption forces Normal weight, so the selected caption keeps whatever
        // weight bodySmall defines.
        Text(
            text = state.text,
            color = color,
            style = if (state.isSelected)
                Typography.bodySmall
            else
                Typography.bodySmall.copy(fontWeight = FontWeight.Normal)
        )
    }
}

@Composable
private fun NotificationBadge(modifier: Modifier, count: Int?) {
    // The outer circle is spacingL square, fully rounded in the surface colour and padded by
    // spacingXXS, which leaves a ring around the inner dot.
    Box(
        modifier = modifier
            // A badge showing a count gets shifted a little further out
            .modifyIf(count != null) {
                offset(x = AppDimens.spacingXS, y = -AppDimens.spacingXS)
            }
            .size(width = AppDimens.spacingL, height = AppDimens.spacingL)
            .background(
                color = AppTheme.colors.surface.color,
                shape = RoundedCornerShape(percent = 100)
            )
            .padding(AppDimens.spacingXXS),
        contentAlignment = Alignment.Center
    )
    {
        val badgeColors = componentColors(AppTheme.colors.alert)
        // The inner dot is spacingM square and uses the alert component colours: the background
        // colour fills it and the content colour draws the number.
        Box(
            modifier = Modifier
                .size(width = AppDimens.spacingM, height = AppDimens.spacingM)
                .background(
                    color = badgeColors.background,
                    shape = RoundedCornerShape(percent = 100)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null count leaves a plain dot, while any non-null count, zero included, is drawn
            // as decimal text.
            if (count != null) {
                // The 12.sp line height is set both directly and in the style to keep the digits
                // inside the small dot.
                Text(
                    text = count.toString(),
                    modifier = Modifier.padding(horizontal = AppDimens.spacingXS),
                    color = badgeColors.content,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    style = Typography.labelSmall.copy(lineHeight = 12.sp)
                )
            }
        }
    }
}
