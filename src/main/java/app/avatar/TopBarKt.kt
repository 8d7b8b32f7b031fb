/*
 * Draws a single-row top bar from left to right: an optional back button or a spacer in its place,
 * then a title, a centred image or blank weighted space, up to two action buttons, and a fading
 * state label at the end. The bar's height depends on isCompact. All icons and the label take
 * their colours from the given ThemeColor. Each click reaches the caller only through the nullable
 * callbacks.
 */
package app.avatar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes
import app.iconbutton.IconButton
import app.iconbutton.IconButtonState
import app.theme3.ThemeColor
import app.theme4.Typography
import app.ui.decoration.modifyIf
import app.di2.Drawables

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    color: ThemeColor = AppTheme.colors.surface,
    title: String? = null,
    @DrawableRes icon: Int? = null,
    stateValue: String? = null,
    @DrawableRes firstActionIcon: Int? = null,
    @DrawableRes secondActionIcon: Int? = null,
    @DrawableRes iconTint: Int = Drawables.arrowBack,
    isCompact: Boolean = false,
    isEnabled: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onFirstActionClick: (() -> Unit)? = null,
    onSecondActionClick: (() -> Unit)? = null,
    onContentClick: (() -> Unit)? = null
) {
    // Keyed on isCompact, so the height is chosen again only when that flag changes.
    val height = remember(isCompact) { if (isCompact) AppDimens.compactHeight() else AppDimens.regularHeight() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = AppDimens.horizontalPadding()),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading slot is the back button only when onBackClick is given; iconTint supplies
        // the drawable, not a colour.
        if(onBackClick != null) {
            IconButton(
                state = IconButtonState(
                    icon = iconTint,
                    contentDescription = "arrow back",
                    tint = color.onColor
                ),
                onClick = onBackClick
            )
        } else {
            // Without a title, the empty slot is as wide as a compact bar's height. With a title,
            // only the horizontal padding width is kept, so the text starts near the edge.
            if(title == null){
                Spacer(Modifier.size(AppDimens.compactHeight()))
            } else {
                Spacer(Modifier.size(AppDimens.horizontalPadding()))
            }
        }

        // The title takes all leftover width through weight(1f), which pushes the action buttons
        // and the label to the right end.
        if(title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppDimens.titlePadding())
                    .modifyIf(onBackClick == null, { padding(start = AppDimens.titlePadding()) } ),
                textAlign = TextAlign.Left,
                style = Typography.titleMedium
            )
        } else if(icon != null) {
            // fillMaxWidth(0.5f) takes half of the width still free at this point, with the image
            // at its end edge. The weighted spacer after it then fills the rest, so the image sits
            // near the middle.
            Box(
                modifier = Modifier.fillMaxWidth(0.5f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.iconSize())
                )
            }
            // This keeps the actions and the label on the right when there is no title.
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.weight(1f))
        }
        // The second action comes before the first, so the first action sits closer to the state
        // label.
        if(onSecondActionClick != null) {
            IconButton(
                state = IconButtonState(
                    icon = secondActionIcon!!,
                    contentDescription = "",
                    tint = color.onColor
                ),
                onClick = onSecondActionClick
            )
        }
        // Needs firstActionIcon under the same rule as the second action.
        if(onFirstActionClick != null) {
            IconButton(
                state = IconButtonState(
                    icon = firstActionIcon!!,
                    contentDescription = "",
                    tint = color.onColor
                ),
                onClick = onFirstActionClick
            )
        }

        // Starts as an empty string and holds the text shown by the label below.
        var stateValueComposable by remember { mutableStateOf("") }

        // Keeps the last non-null value so the label stays readable while fading out
        LaunchedEffect(stateValue) {
            stateValue?.let {
                stateValueComposable = it
            }
        }

        // Both null and "" hide the label, so clearing stateValue fades it out.
        AnimatedVisibility(
            visible = stateValue != null && stateValue.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(AppShapes.stateLabel())
                    .clickable(enabled = isEnabled) { onContentClick?.invoke() }
                    .padding(horizontal = AppDimens.labelPadding()),
                contentAlignment = Alignment.Center
            ) {
                // The text is shown in upper case. When disabled, it uses the auxiliary colour
                // instead of onColor.
                Text(
                    text = stateValueComposable.uppercase(),
                    color = if (isEnabled) color.onColor else color.onAuxiliaryColor,
                    textAlign = TextAlign.Center,
                    style = Typography.emphasisMedium
                )
            }
        }
    }
}
