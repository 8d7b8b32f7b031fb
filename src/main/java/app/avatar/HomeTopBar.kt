/*
 * Builds the home top bar as one full-width row: a profile button at the start, a bordered
 * store-name chip in the middle and a search button at the end, each passing taps to a callback
 * supplied by the caller. HomeTopBar passes its badge flag to ProfileIcon, which layers AlertBadge
 * over the profile button. StorePicker reads the width its parent offers and derives width caps
 * for the chip and its text from it, so a long store name is cut with an ellipsis.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.iconbutton.IconButton
import app.iconbutton.IconButtonState
import dimens.AppDimens
import game.playerdrop.rememberVectorPainter as rememberTintedPainter
import app.di2.Drawables
import app.ui.drawing.AppShapes as DrawingShapes
import app.designsystem.foundation.AppTheme

/**
 * Alert badge image, shifted from its anchor towards the top end.
 */
@Composable
private fun AlertBadge(modifier: Modifier) {
    val badgeVector = ImageVector.vectorResource(id = Drawables.alertBadge)
    // Size is set before the offset, so the whole badge box moves by one inset on each axis, and
    // the negative y moves it up.
    val badgeModifier = modifier
        .size(AppDimens.badgeSize())
        .offset(x = AppDimens.inset(), y = -AppDimens.inset())

    Image(
        painter = rememberVectorPainter(badgeVector),
        contentDescription = null,   // decorative
        modifier = badgeModifier
    )
}

/**
 * Home top bar:
 *
 * - Profile icon (optionally with alert badge).
 * - Store picker.
 * - Search icon.
 */
@Composable
fun HomeTopBar(
    modifier: Modifier = Modifier,
    selectedStoreName: String,
    showProfile: Boolean = false,
    onStorePickerAction: () -> Unit,
    onAccountAction: () -> Unit,
    onSearchAction: () -> Unit
) {
    // Padding comes after the fixed height, so the children get topBarHeight minus twice
    // itemSpacing vertically, and itemSpacing is also taken off each side.
    val rootModifier = modifier
        .fillMaxWidth()
        .height(AppDimens.topBarHeight())
        .padding(AppDimens.itemSpacing())

    // Both outer items are iconButtonSize wide, so SpaceBetween leaves the chip centred between
    // them.
    Row(
        modifier = rootModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // showProfile only decides whether the badge is drawn; the profile button itself is always
        // shown.
        ProfileIcon(
            modifier = Modifier,
            onClick = onAccountAction,
            showBadge = showProfile
        )

        StorePicker(
            modifier = Modifier
                .defaultMinSize(minWidth = AppDimens.storePickerMinWidth()),
            onClick = onStorePickerAction,
            storeName = selectedStoreName
        )

        IconButton(
            modifier = Modifier.size(AppDimens.iconButtonSize()),
            state = IconButtonState(
                icon = Drawables.search,
                contentDescription = "search icon",
                tint = AppTheme.colors.surface.onColor
            ),
            onClick = onSearchAction,
        )
    }
}

/**
 * Profile icon button with optional alert badge.
 */
@Composable
private fun ProfileIcon(
    modifier: Modifier,
    onClick: () -> Unit,
    showBadge: Boolean
) {
    Box(
        modifier = modifier.size(AppDimens.iconButtonSize()),
        contentAlignment = Alignment.Center
    ) {
        IconButton(
            modifier = Modifier.size(AppDimens.iconSize()),
            state = IconButtonState(
                icon = Drawables.profile,
                contentDescription = "profile icon",
                tint = AppTheme.colors.surface.onColor
            ),
            onClick = onClick
        )
        // The badge is declared after the button, so the Box draws it on top; it starts centred,
        // and AlertBadge's offset moves it off centre.
        if (showBadge) {
            AlertBadge(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Store picker chip:
 *
 * - Clickable, bordered chip with the store name and a trailing icon.
 * - Its width is capped from the width available to it.
 * - Sized and padded via AppDimens; colors via AppTheme.
 */
@Composable
private fun StorePicker(
    modifier: Modifier,
    onClick: () -> Unit,
    storeName: String
) {
    // maxWidth is the largest width the Row offers this picker; the caller's modifier goes to the
    // inner Row, not to this box.
    BoxWithConstraints {
        val maxW = maxWidth
        val horizontalInset = AppDimens.iconButtonSize()
        // Example: with maxWidth 360dp, iconButtonSize 48dp, innerInset 8dp and topBarHeight 56dp,
        // innerWidth is 264dp, widthCap is 280dp and textWidth is 224dp.
        val innerWidth = maxW - (horizontalInset * 2)
        val widthCap = (innerWidth + AppDimens.innerInset() * 2)
        val textWidth = widthCap - AppDimens.topBarHeight()

        // Clip comes before clickable so the press indication stays inside the chip shape, and
        // padding comes last so the content sits inside the border.
        val pickerModifier = modifier
            .widthIn(max = widthCap)
            .height(AppDimens.storePickerHeight())
            .clip(DrawingShapes.chip())
            .clickable { onClick() }
            .border(
                AppDimens.borderWidth(),
                AppTheme.colors.surface.onColor.copy(alpha = 0.4f),
                DrawingShapes.chip()
            )
            .padding(
                start = AppDimens.inset(),
                end = AppDimens.innerInset()
            )

        Row(
            modifier = pickerModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is one line capped at textWidth, so a long store name ends in an ellipsis
            // instead of widening the chip.
            Text(
                text = storeName,
                modifier = Modifier.widthIn(max = textWidth),
                color = AppTheme.colors.surface.onColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyLarge
            )

            val iconVector = ImageVector.vectorResource(id = Drawables.storePickerIcon)

            Spacer(Modifier.width(AppDimens.itemSpacing()))

            Image(
                painter = rememberTintedPainter(iconVector, AppTheme.colors.surface.onColor),
                contentDescription = "",
                modifier = Modifier.size(AppDimens.iconSize())
            )
        }
    }
}
