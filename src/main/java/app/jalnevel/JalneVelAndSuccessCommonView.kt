/*
 * Draws a shared full-screen overlay: a logo centred near the top, a close icon button in the
 * top-start corner that fades in and out with visible, and a confetti layer while showConfetti is
 * true. Everything is wrapped in AppTheme, so the colours read inside come from that theme.
 */
package app.jalnevel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.confetti.ConfettiScreen
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import android.graphics.drawable.Drawable
import dimens.AppDimens
import app.iconbutton.IconButton
import app.iconbutton.IconButtonState

@Composable
fun JalneVelAndSuccessCommonView(
    // Confetti
    showConfetti: Boolean,

    // Close
    visible: Boolean,

    confettiDropsDrawables: List<Drawable>,
    onCloseActionClick: () -> Unit
) = AppTheme {
    // Box stacks its children in declaration order, so the confetti, emitted last, is drawn above
    // both the logo and the close button.
    Box(Modifier.fillMaxSize()) {
        // Content
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.headerTopPadding),
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                modifier = Modifier.height(AppDimens.headerHeight),
                painter = painterResource(id = Drawables.shakerLogo),
                contentDescription = "Poupa shaker"
            )
        }

        // Close
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Tapping calls onCloseActionClick directly; once the fade-out finishes,
            // AnimatedVisibility removes the button from composition.
            IconButton(
                state = IconButtonState(
                    icon = Drawables.close,
                    contentDescription = "Close Icon",
                    tint = AppTheme.colors.primary.onColor
                ),
                modifier = Modifier.padding(start = AppDimens.edgePadding, top = AppDimens.screenPadding),
                onClick = onCloseActionClick
            )
        }

        // Successful Confetti
        if (showConfetti) {
            // The drop images come straight from confettiDropsDrawables, and the list is only read
            // while showConfetti is true.
            ConfettiScreen(drawables = confettiDropsDrawables)
        }
    }
}
