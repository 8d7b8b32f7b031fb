/*
 * Draws a top bar row with an optional back button, a title and subtitle column that fills the
 * spare width, an optional action button and an optional clickable round avatar. Each optional
 * control is shown only when its click callback is non-null, and each text line only when its
 * field in AvatarTopBarState is non-null. The avatar is loaded with Coil's AsyncImage. The bundled
 * user icon stands in for it when there is no picture URL, while the image loads, and as the
 * fallback painter.
 */
package app.avatar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign

import coil.compose.AsyncImage

import app.iconbutton.IconButton
import app.iconbutton.IconButtonState
import dimens.AppDimens
import app.di2.Drawables
import app.designsystem.foundation.AppTheme
import app.theme4.Typography

@Composable
fun AvatarTopBar(
    modifier: Modifier = Modifier,
    state: AvatarTopBarState,
    actionIcon: Int? = null,
    onBackClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    onUserClick: (() -> Unit)? = null
) {
    // Padding is uneven: XS at the start, where the back button's own touch area gives spacing,
    // and L at the end, next to the avatar or action button.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.topBarHeight)
            .padding(start = AppDimens.XS, end = AppDimens.L, top = AppDimens.XS, bottom = AppDimens.XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null callback hides the back button entirely, so the title then starts right after
        // titleSpacing.
        if (onBackClick != null) {
            IconButton(
                state = IconButtonState(
                    icon = Drawables.arrow_left_line,
                    contentDescription = "arrow back",
                    tint = AppTheme.colors.surface.onColor
                ),
                onClick = onBackClick
            )
        }
        // weight(1f) gives this row all width left over by the buttons and avatar, pinning them to
        // the end edge whatever the title length.
        Row(modifier = Modifier.fillMaxHeight().weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(AppDimens.titleSpacing))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                // Only null hides a line; an empty string still adds a Text and so shifts the
                // vertical centring of the column.
                if (state.title != null) {
                    Text(text = state.title, style = Typography.bodyMedium, textAlign = TextAlign.Left)
                }
                if (state.subtitle != null) {
                    Text(text = state.subtitle, modifier = Modifier, color = AppTheme.colors.surface.onAuxiliaryColor, style = Typography.bodySmall, textAlign = TextAlign.Left)
                }
            }
        }
        // Callers passing onActionClick must also pass actionIcon, or the non-null assertion
        // throws during composition.
        if (onActionClick != null) {
            IconButton(
                state = IconButtonState(
                    icon = actionIcon!!,
                    contentDescription = "",
                    tint = AppTheme.colors.surface.onColor
                ),
                onClick = onActionClick
            )
        }

        // One painter built from the user icon vector serves both as the placeholder and as the
        // fallback image below.
        val avatarPlaceholder = rememberVectorPainter(ImageVector.vectorResource(Drawables.user_icon))

        if (onUserClick != null) {
            Spacer(modifier = Modifier.width(AppDimens.avatarSpacing))
            // The Box sets the clickable area at avatarTouchSize and centres the avatarSize image
            // inside it.
            Box(
                modifier = Modifier
                    .size(AppDimens.avatarTouchSize)
                    .clickable(enabled = true, onClick = onUserClick),
                contentAlignment = Alignment.Center
            ) {
                // Crop fills the square before the circle clip, so non-square pictures are trimmed
                // rather than letterboxed.
                AsyncImage(
                    modifier = Modifier
                        .size(AppDimens.avatarSize)
                        .clip(CircleShape),
                    // Without a picture URL the bundled user icon is shown instead
                    model = if (state.userPictureUrl.isNullOrBlank()) Drawables.user_icon else state.userPictureUrl,
                    contentDescription = "user picture",
                    placeholder = avatarPlaceholder,
                    fallback = avatarPlaceholder,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
