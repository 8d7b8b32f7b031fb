/*
 * Draws a display-only input box: a rounded, filled row whose border colour follows the state,
 * with an optional left image, the text or a placeholder, an optional blinking cursor and an
 * optional tinted right icon. InputBox reads InputBoxState, picks and animates the border colour,
 * then lays out LeftIcon, InputText and RightIcon in a row. InputText chooses between text and
 * placeholder and where the cursor sits, and Indicator animates that cursor.
 */
package app.inputbox

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes
import app.theme3.ThemeColor
import app.ui.decoration.modifyIf
import game.playerdrop.rememberVectorPainter as rememberTintedPainter

// Blinking cursor shown next to the text or placeholder.
@Composable
private fun Indicator(height: Dp) {
    // Alpha runs from 1 to 0 over 300 ms after a 200 ms delay, then back again because of Reverse
    // mode. It is never drawn as an alpha. Only its 0.5 threshold is used, so the cursor blinks on
    // and off.
    val infiniteTransition = rememberInfiniteTransition()
    val alpha = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 300, delayMillis = 200, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    Box(modifier = Modifier.height(height).width(AppDimens.strokeWidth)) {
        // The cursor is shown while alpha is above 0.5. AnimatedVisibility then fades it in and
        // out at each crossing instead of following the alpha curve.
        AnimatedVisibility(visible = alpha.value > 0.5f, enter = fadeIn(), exit = fadeOut()) {
            Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.neutral.color))
        }
    }
}

@Composable
fun InputBox(
    modifier: Modifier,
    state: InputBoxState,
    themeColor: ThemeColor,
    minWidth: Dp = 0.dp,
    fillWidth: Boolean = false,
    contentAlignment: Alignment = Alignment.CenterStart
) {
    // In DEFAULT mode focus wins over text: focused with a cursor gives neutral, focused without
    // one gives primary. Unfocused, a null or empty text gives neutralVariant. ERROR and SUCCESS
    // ignore focus and text. Whitespace-only text counts as non-empty here, though InputText
    // treats it as blank.
    val borderColor = when (state.mode) {
        InputBoxState.Mode.DEFAULT -> when {
            state.focused && state.withIndicator -> AppTheme.colors.neutral.color
            state.focused -> AppTheme.colors.primary.color
            state.text.isNullOrEmpty() -> AppTheme.colors.neutralVariant.color
            else -> AppTheme.colors.neutral.color
        }
        InputBoxState.Mode.ERROR -> AppTheme.colors.alert.color
        InputBoxState.Mode.SUCCESS -> AppTheme.colors.validation.color
    }
    // Mode or focus changes animate the border towards the new colour instead of switching at
    // once.
    val animatedBorderColor by animateColorAsState(targetValue = borderColor)
    // Background and border share AppShapes.medium so they line up. Padding comes after them, so
    // it insets the content inside the border.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = AppDimens.inputMinHeight)
            .background(color = themeColor.color, shape = AppShapes.medium)
            .border(width = AppDimens.strokeWidth, color = animatedBorderColor, shape = AppShapes.medium)
            .padding(horizontal = AppDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is emitted only with a left icon, before it. The right icon gets no spacer.
        state.leftIcon?.let { icon ->
            Spacer(modifier = Modifier.size(AppDimens.smallSpacing))
            LeftIcon(icon)
        }
        Box(
            // Takes the remaining row width only when requested.
            modifier = Modifier
                .modifyIf(fillWidth) { weight(1f) }
                .defaultMinSize(minWidth = minWidth)
                .padding(horizontal = AppDimens.smallSpacing),
            contentAlignment = contentAlignment
        ) {
            // Only the Box's min width and alignment frame the text, so an empty state still keeps
            // minWidth.
            InputText(state, themeColor)
        }
        state.rightIcon?.let { icon ->
            RightIcon(icon, AppTheme.colors.primary.color)
        }
    }
}

@Composable
private fun InputText(state: InputBoxState, themeColor: ThemeColor) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Density turns the font size from sp into dp. The height is remembered per textStyle.
        val density = LocalDensity.current
        val textStyle = AppTheme.typography.titleMedium
        // The cursor is as tall as the text's font size.
        val indicatorHeight = remember(textStyle) { with(density) { textStyle.fontSize.toDp() } }
        // Blank or null text falls back to the placeholder. If both are blank, the row draws
        // nothing.
        if (!state.text.isNullOrBlank()) {
            Text(
                text = state.text,
                color = themeColor.onColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
            // With text, the cursor follows the text.
            if (state.withIndicator) {
                Spacer(modifier = Modifier.width(AppDimens.smallSpacing))
                Indicator(indicatorHeight)
            }
        } else if (!state.placeHolderText.isNullOrBlank()) {
            // With a placeholder, the cursor comes before it, at the start of the field.
            if (state.withIndicator) {
                Indicator(indicatorHeight)
                Spacer(modifier = Modifier.width(AppDimens.smallSpacing))
            }
            Text(
                text = state.placeHolderText,
                color = themeColor.onAuxiliaryColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }
    }
}

@Composable
private fun LeftIcon(@DrawableRes icon: Int) {
    // Draws the drawable untinted, at iconSize.
    Image(
        painter = painterResource(id = icon),
        contentDescription = "icon",
        modifier = Modifier.size(AppDimens.iconSize),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun RightIcon(@DrawableRes icon: Int, tintColor: Color) {
    // Loads the id as a vector and tints it with the passed colour, at the smaller icon size.
    Image(
        painter = rememberTintedPainter(ImageVector.vectorResource(id = icon), tintColor),
        contentDescription = "",
        modifier = Modifier.size(AppDimens.smallIconSize),
        contentScale = ContentScale.FillHeight
    )
}
