/*
 * Draws a clickable tile from a PadButtonState: a theme-colored surface holding an icon, an
 * optional alert badge and a centered label stacked vertically. Colors come from the theme's
 * surfaceContainer pair, and its onColor tints both the icon and the label. The state supplies
 * only the icon resource, the text and the alert flag.
 */
package padbutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.di2.Drawables
import app.ui.drawing.AppShapes
import app.designsystem.foundation.AppTheme
import app.theme4.Typography

@Composable
fun PadButton(
    modifier: Modifier = Modifier,
    state: PadButtonState,
    onClick: (() -> Unit)? = null,
) {
    // Read once so the surface fill and the icon and text tints all come from the same color pair.
    val buttonColors = AppTheme.colors.surfaceContainer
    Surface(
        modifier = modifier
            .clickable(onClick != null) {
                onClick?.invoke()
            },
        shape = AppShapes.button,
        color = buttonColors.color,
        elevation = AppDimens.Elevation.Default.value
    ) {
        // The state's icon is a drawable resource id, loaded here as a vector.
        val icon = ImageVector.vectorResource(state.icon)
        Column(
            modifier = Modifier.padding(vertical = AppDimens.spacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.size(AppDimens.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // The label text doubles as the icon's content description, so screen readers
                // announce the same words shown below it.
                Icon(
                    imageVector = icon,
                    contentDescription = state.text,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = buttonColors.onColor
                )
                // Comparing with true treats a null hasAlert the same as false, so no badge is
                // drawn in either case.
                if (state.hasAlert == true) {
                    // Badge placed over the top-right corner of the icon
                    Icon(
                        imageVector = ImageVector.vectorResource(Drawables.alert),
                        contentDescription = "",
                        modifier = Modifier
                            .size(AppDimens.badgeSize)
                            .offset(
                                x = AppDimens.characterSize + AppDimens.badgeOffset,
                                y = -AppDimens.spacingSmall - AppDimens.borderWidth
                            ),
                        tint = AppTheme.colors.alert.color
                    )
                }
            }
            // Fixed gap between the icon box and the label.
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            Text(
                text = state.text,
                color = buttonColors.onColor,
                textAlign = TextAlign.Center,
                style = Typography.emphasisSmall
            )
        }
    }
}
