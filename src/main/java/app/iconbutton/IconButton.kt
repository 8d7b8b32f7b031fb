package app.iconbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.drawing.AppShapes
import dimens.AppDimens
import game.playerdrop.rememberVectorPainter as rememberTintedPainter

/** The icon of an IconButton, its description for accessibility and its tint. */
data class IconButtonState(
    @DrawableRes val icon: Int,
    val contentDescription: String?,
    val color: Color,
)

/** A round, clickable icon. */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    state: IconButtonState,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(AppDimens.iconButtonSize())
            .clip(AppShapes.circle)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = rememberTintedPainter(ImageVector.vectorResource(state.icon), state.color),
            contentDescription = state.contentDescription,
            modifier = Modifier.size(AppDimens.iconSize()),
        )
    }
}
