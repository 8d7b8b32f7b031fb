/*
 * Renders a row of PIN entry dots from a MaskedPinCodeState, one per unit of pinLength, and fills
 * those whose index is below filledCount. Each dot is an outlined circle with a filled circle
 * layered on top. AnimatedContent swaps that fill between full and zero scale using
 * CharacterTransition's crossfade.
 */
package pelvorix

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import dimens.AppDimens
import pincode.MaskedPinCodeState
import app.designsystem.foundation.AppTheme

@Composable
fun PelvoRix(
    modifier: Modifier,
    pelvoRixState: MaskedPinCodeState,
    color: Color = AppTheme.colors.neutral.color,
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, pinLength 4 and filledCount 2 give two filled dots followed by two
            // empty ones; a filledCount at or above pinLength fills every dot.
            repeat(pelvoRixState.pinLength) { index ->
                PelvoRixCharacter(
                    modifier = Modifier,
                    enabled = index < pelvoRixState.filledCount,
                    color = color
                )
            }
        }
    }
}

@Composable
fun PelvoRixCharacter(
    modifier: Modifier,
    enabled: Boolean,
    color: Color
) {
    Box(
        modifier = modifier.size(AppDimens.characterSize),
        contentAlignment = Alignment.Center
    ) {
        // The empty ring is drawn first so it stays visible beneath the fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface.color, CircleShape)
                .border(AppDimens.borderWidth, AppTheme.colors.neutralVariant.color, CircleShape)
        )
        // The scale itself jumps between 1 and 0 and only the fade animates. A newly filled dot
        // fades in at full size while the old, zero-scale content fades out.
        AnimatedContent(
            targetState = if (enabled) 1f else 0f,
            transitionSpec = CharacterTransition::buildTransition,
        ) { scale ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .scale(scale)
                    .background(color, CircleShape)
            )
        }
    }
}
