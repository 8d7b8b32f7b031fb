/*
 * Draws a Compose number pad over a circular backdrop and reports each press through callbacks,
 * keeping no typed text of its own. NumericKeypad reads the available width with
 * BoxWithConstraints and passes it, with a shared height state, to NumericContent, which lays out
 * four key rows and an optional extra action below them. After layout the key column writes its
 * measured height into that state, and the backdrop is then recomposed to that height, so the
 * first frame uses a default height. Which keys are enabled, which confirm key appears and whether
 * a spinner shows are read from NumericKeypadState. The arrow confirm key plays a Lottie intro,
 * then loops, while the state is Loading.
 */
package app.numpad

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import pt.bravitra.app.R
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.designsystem.modifier.KeypadBackgroundElement
import game.playerdrop.rememberVectorPainter as rememberTintedVectorPainter
import app.designsystem.shapes.CircleArc
import app.theme3.ThemeColor

/**
 * Numeric keypad with three digit rows, a row holding backspace, zero and confirm,
 * and an optional extra action shown below the keys.
 */
@Composable
fun NumericKeypad(
    modifier: Modifier,
    themeColor: ThemeColor,
    state: NumericKeypadState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onExtraAction: (() -> Unit)? = null,
) {
    // Read once and kept for the life of this composable; the same height sizes every row and sets
    // each key's ripple radius.
    val keyHeight = remember { AppDimens.keypadKeyHeight }
    val rowModifier = Modifier
        .fillMaxWidth()
        .height(keyHeight)
        .padding(horizontal = AppDimens.keypadHorizontalPadding)
    // Starts at the default height, which the backdrop uses until NumericContent has measured the
    // key column and replaced this value.
    val backgroundHeight = remember { mutableStateOf(AppDimens.keypadDefaultHeight) }
    // Captured here so the layout callback can convert the measured pixel height to dp.
    val density = LocalDensity.current

    // Gives NumericContent a scope whose maxWidth sets the backdrop width. Its children stack, so
    // the backdrop and the key column overlap.
    BoxWithConstraints(
        modifier = modifier,
    ) {
        NumericContent(
            scope = this,
            themeColor = themeColor,
            state = state,
            keyHeight = keyHeight,
            rowModifier = rowModifier,
            backgroundHeight = backgroundHeight,
            density = density,
            onDigitAction = onDigitAction,
            onBackspaceAction = onBackspaceAction,
            onConfirmAction = onConfirmAction,
            onExtraAction = onExtraAction,
        )
    }
}

/**
 * Arrow confirm key used when the state has no confirm icon. It is clickable only when the mode is
 * Enabled, so while Loading the spinning arrow is also dimmed to half alpha and ignores taps.
 */
@Composable
private fun ArrowForConfirmButton(
    scope: RowScope,
    keyHeight: Dp,
    confirmButtonEnabled: Boolean,
    state: NumericKeypadState,
    onConfirmAction: () -> Unit,
) {
    // Animates between full and half opacity instead of jumping when the mode changes.
    val confirmAlpha by animateFloatAsState(if (confirmButtonEnabled) 1f else 0.5f)
    with(scope) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(radius = keyHeight / 2f),
                    enabled = confirmButtonEnabled,
                    onClick = onConfirmAction,
                ),
            contentAlignment = Alignment.Center,
        ) {
            ArrowLoadingLottie(
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .alpha(confirmAlpha),
                isLoading = state.confirmButtonMode == NumericKeypadState.ConfirmButtonMode.Loading,
            )
        }
    }
}

/**
 * Plays the arrow animation for the confirm key. Each time isLoading turns true, introFinished
 * starts over at false, so every new loading phase replays the intro before it loops.
 */
@Composable
private fun ArrowLoadingLottie(
    modifier: Modifier,
    isLoading: Boolean,
) {
    // Re-created whenever isLoading changes, starting out false.
    var introFinished by remember(isLoading) { mutableStateOf(false) }
    // Idle: first frame only; loading: intro (0..70) once, then the loop segment (70..120)
    val clipSpec = remember(isLoading, introFinished) {
        if (!isLoading) {
            LottieClipSpec.Frame(0, 1)
        } else if (isLoading && !introFinished) {
            LottieClipSpec.Frame(0, 70)
        } else {
            LottieClipSpec.Frame(70, 120)
        }
    }
    // Loaded from the raw resource; LottieAnimation shows nothing until the composition is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.arrow_loading))
    // The intro plays once; any other clip repeats without end. Idle repeats the single first
    // frame, which holds the arrow still.
    val progress = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = introFinished,
        clipSpec = clipSpec,
        iterations = if (isLoading && !introFinished) 1 else LottieConstants.IterateForever,
    )
    // The intro counts as done once playback reaches the end of its clip while loading.
    LaunchedEffect(progress.isAtEnd, isLoading, introFinished) {
        // Trace: loading starts, clip 0..70 plays once, isAtEnd becomes true, this sets
        // introFinished, and the clip switches to 70..120 repeated forever. When not loading,
        // nothing here changes.
        if (isLoading && !introFinished && progress.isAtEnd) {
            introFinished = true
        }
    }
    // Progress is passed as a lambda, so the current frame is read while the animation draws.
    LottieAnimation(
        composition = composition,
        progress = { progress.progress },
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Inside,
    )
}

/**
 * Draws a circle wider than the keypad, lifted by keypadBackgroundOffset, behind the keys. Its
 * height follows the measured key column.
 */
@Composable
private fun NumberKeypadBackground(
    width: Dp,
    height: Dp,
) {
    Box(
        modifier = Modifier
            .width(width)
            .height(height),
    ) {
        // Remembered per width, so the diameter follows the current width. For example,
        // if the scale ratio is 4/3, a 360.dp keypad gets a 480.dp circle.
        val circleDiameter = remember(width) { AppDimens.keypadBackgroundScale * width / AppDimens.keypadBackgroundScaleBase }
        // Centers the wider circle horizontally over the keypad
        val horizontalOffset = remember(width) { -(circleDiameter - width) / 2 }
        // With a 360.dp keypad and a 480.dp circle, the offset is -(480 - 360) / 2 = -60.dp, so
        // 60.dp of circle extends past each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(circleDiameter)
                .offset(horizontalOffset, -AppDimens.keypadBackgroundOffset)
                .then(KeypadBackgroundElement()),
        ) {
            CircleArc(
                diameter = circleDiameter,
                offsetX = 0.dp,
                offsetY = 0.dp,
                startAngle = -90f,
                color = AppTheme.colors.surface.color,
            )
        }
    }
}

/**
 * One digit key taking a third of its row. Taps pass the key's own string, such as "7", to
 * onDigitAction. Digits are enabled only while state.confirmableFromInput is true, and unlike the
 * icon keys they keep full opacity when disabled.
 */
@Composable
private fun NumberKeyboardDigit(
    scope: RowScope,
    themeColor: ThemeColor,
    state: NumericKeypadState,
    onDigitAction: (String) -> Unit,
    keyHeight: Dp,
    number: String,
) {
    with(scope) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(radius = keyHeight / 2f),
                    enabled = state.confirmableFromInput,
                    onClick = { onDigitAction(number) },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = number,
                color = themeColor.color,
                style = AppTheme.typography.titleLarge,
            )
        }
    }
}

/**
 * Icon key with the same weight and ripple as a digit, but dimmed to half alpha when disabled. Its
 * painter is built from the vector resource and the theme color.
 */
@Composable
private fun NumberKeyboardIcon(
    scope: RowScope,
    themeColor: ThemeColor,
    keyHeight: Dp,
    resId: Int,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Animated, so toggling enabled fades the icon rather than switching it at once.
    val alpha by animateFloatAsState(if (enabled) 1f else 0.5f)
    with(scope) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(radius = keyHeight / 2f),
                    enabled = enabled,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = rememberTintedVectorPainter(ImageVector.vectorResource(resId), themeColor.color),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(AppDimens.iconSize)
                    .alpha(alpha),
            )
        }
    }
}

/**
 * Lays out the backdrop and the key column inside the BoxWithConstraints scope. The column reports
 * its own height back through backgroundHeight.
 */
@Composable
private fun NumericContent(
    scope: BoxWithConstraintsScope,
    themeColor: ThemeColor,
    state: NumericKeypadState,
    keyHeight: Dp,
    rowModifier: Modifier,
    backgroundHeight: MutableState<Dp>,
    density: Density,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onConfirmAction: () -> Unit,
    onExtraAction: (() -> Unit)?,
) {
    // Composed before the column, so it sits beneath the keys.
    NumberKeypadBackground(width = scope.maxWidth, height = backgroundHeight.value)
    // Every layout pass writes the column's height into backgroundHeight; 840px at density 3
    // becomes 280.dp, and the backdrop recomposes to that height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                backgroundHeight.value = with(density) { coordinates.size.height.toDp() }
            },
    ) {
        // Part of the measured column, so this spacing also enlarges the backdrop.
        Spacer(Modifier.size(AppDimens.keypadTopSpacing))
        // Each row is keyHeight tall, and its three weight(1f) keys split the width left after
        // horizontal padding.
        Row(rowModifier) {
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "1")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "2")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "3")
        }
        Row(rowModifier) {
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "4")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "5")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "6")
        }
        Row(rowModifier) {
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "7")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "8")
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "9")
        }
        Row(rowModifier) {
            // Backspace follows state.confirmableFromDelete, separate from the flag that enables
            // the digits.
            NumberKeyboardIcon(
                scope = this,
                themeColor = themeColor,
                keyHeight = keyHeight,
                resId = R.drawable.keyboard_icon_correction,
                contentDescription = "apagar",
                enabled = state.confirmableFromDelete,
                onClick = onBackspaceAction,
            )
            // Zero sits in the centre of the bottom row, between backspace and confirm.
            NumberKeyboardDigit(this, themeColor, state, onDigitAction, keyHeight, "0")

            // A non-null confirmButtonIcon gives a plain icon key; null falls back to the animated
            // arrow. In both cases the key is enabled only when the mode is Enabled.
            state.confirmButtonIcon?.let { icon ->
                NumberKeyboardIcon(
                    scope = this,
                    themeColor = themeColor,
                    keyHeight = keyHeight,
                    resId = icon,
                    contentDescription = "confirmar",
                    enabled = state.confirmButtonMode == NumericKeypadState.ConfirmButtonMode.Enabled,
                    onClick = onConfirmAction,
                )
            } ?: ArrowForConfirmButton(
                scope = this,
                keyHeight = keyHeight,
                confirmButtonEnabled = state.confirmButtonMode == NumericKeypadState.ConfirmButtonMode.Enabled,
                state = state,
                onConfirmAction = onConfirmAction,
            )
        }
        // Shown only when there is both a handler and a label; if either is null the row takes no
        // space.
        if (onExtraAction != null && state.extraActionText != null) {
            // Driven by state.confirmable, the same flag that enables the click below.
            val extraActionAlpha by animateFloatAsState(if (state.confirmable) 1f else 0.5f)
            // Clickable whenever state.confirmable is true, whether it shows the spinner or the
            // label.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.keypadExtraActionHeight)
                    .clickable(
                        enabled = state.confirmable,
                        onClick = onExtraAction,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // While loading, the spinner replaces the label, and the spinner is never dimmed.
                if (state.extraActionIsLoadings) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(AppDimens.progressIndicatorSize),
                        color = themeColor.color,
                        strokeWidth = AppDimens.progressIndicatorStrokeWidth,
                    )
                } else {
                    Text(
                        text = state.extraActionText,
                        modifier = Modifier.alpha(extraActionAlpha),
                        color = themeColor.color,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.labelLarge,
                    )
                }
            }
        }
        // Inside the column, so this bottom spacing counts toward the height given to the
        // backdrop.
        Spacer(Modifier.size(AppDimens.keypadBottomSpacing))
    }
}
