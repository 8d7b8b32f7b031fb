/*
 * Draws the email recovery screen for the given EmailFieldState. Content sits in a full-screen
 * themed Surface and a Scaffold whose top bar sends back clicks to onBackspaceAction. A single
 * column holds a title, the email text from the state, a centered icon, help text with two
 * tappable phone numbers, and a full-width button wired to onMainButtonClick. The composable keeps
 * no state of its own and redraws from whatever state it is passed.
 */
package quaroLor.email

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.avatar.TopBar
import dimens.AppDimens as Dimens
import app.designsystem.foundation.AppTheme
import app.di2.Icons
import app.di2.StringRes
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import hyperlink.HyperlinkAction
import hyperlink.HyperlinkText

@Composable
fun recoverEmailContent(
    state: EmailFieldState,
    onBackspaceAction: () -> Unit,
    onMainButtonClick: () -> Unit
) {
    // The same surface color pair gives both the background and every text color, so text always
    // matches the surface it is drawn on.
    val colors = AppTheme.colors.surface
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colors.color
    ) {
        // The Scaffold's paddings are applied before the screen's own padding, so the column
        // starts below the top bar and the extra spacing is added inside that area.
        Scaffold(
            topBar = {
                TopBar(onBackClick = onBackspaceAction)
            }
        ) { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(horizontal = Dimens.spacingLarge)
                    .padding(top = Dimens.spacingExtraLarge, bottom = Dimens.spacingLarge),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(StringRes.pin_recover_email_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.onColor,
                    style = AppTheme.typography.headlineSmall
                )
                Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                // With fillMaxWidth and TextAlign.Start, this text stays left-aligned even though
                // the column centers its children horizontally.
                Text(
                    text = state.maskedEmail,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.onColor,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.bodyLarge
                )
                // This spacer and the one after the image both have weight 1f, so they split the
                // leftover height equally and keep the icon centered between the email text and
                // the help text.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(Icons.FPasswordEmail),
                    contentDescription = "email",
                    modifier = Modifier.size(Dimens.iconSize)
                )
                Spacer(modifier = Modifier.weight(1f))
                // Each phone string is used both as the map key and as the number passed to
                // HyperlinkAction.PhoneNumber, so the displayed text and the number it acts on
                // come from one resource.
                HyperlinkText(
                    fullText = stringResource(StringRes.pin_recover_email_help),
                    hyperLinks = mapOf(
                        stringResource(StringRes.pin_recover_email_phone_first) to HyperlinkAction.PhoneNumber(stringResource(StringRes.pin_recover_email_phone_first)),
                        stringResource(StringRes.pin_recover_email_phone_second) to HyperlinkAction.PhoneNumber(stringResource(StringRes.pin_recover_email_phone_second))
                    ),
                    style = AppTheme.typography.bodyMedium
                )
                // The button state is built anew on every recomposition, so a changed string
                // resource shows up the next time the screen redraws.
                val buttonState = SimpleButtonState(
                    title = stringResource(StringRes.pin_recover_email_button)
                )
                Spacer(modifier = Modifier.height(Dimens.spacingLarge))
                SimpleButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = buttonState,
                    onClick = onMainButtonClick
                )
            }
        }
    }
}
