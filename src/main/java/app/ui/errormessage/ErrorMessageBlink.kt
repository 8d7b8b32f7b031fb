/*
 * Shows an error message that fades in, then fades out after a delay, inside a box whose height is
 * held by an invisible two-line text. The local errorMessage state copies each non-blank new
 * message, and a second effect keyed on that state waits duration milliseconds and clears it.
 * Clearing it hides the text through AnimatedVisibility while message itself is still drawn during
 * the fade-out.
 */
package app.ui.errormessage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import app.designsystem.foundation.AppTheme

@Composable
fun ErrorMessageBlink(
    modifier: Modifier,
    message: String?,
    duration: Long = 2500,
) {
    // Starts as the first message, so it shows at once and the timer effect runs on first
    // composition.
    var errorMessage by remember { mutableStateOf(message) }

    // Null or blank messages don't replace the state, so they neither show text nor restart the
    // timer; passing the same message again is not a new key and doesn't re-blink.
    LaunchedEffect(message) {
        if (!message.isNullOrBlank()) {
            errorMessage = message
        }
    }

    // A new message cancels the pending delay and restarts it, so with the default 2500 ms each
    // message stays visible for 2.5 s after its last change.
    LaunchedEffect(errorMessage) {
        delay(duration)

        errorMessage = null
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Uses message rather than errorMessage, so setting message to null removes the text
        // immediately, without a fade.
        if (message != null) {
            AnimatedVisibility(
                visible = errorMessage != null, enter = fadeIn(), exit = fadeOut(),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    color = AppTheme.colors.alert.color,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTheme.typography.captionLarge,
                )
            }
        }

        // Invisible two-line text that keeps the box height stable.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = " \n ",
            color = Color.Transparent,
            style = AppTheme.typography.bodyLarge,
        )
    }
}
