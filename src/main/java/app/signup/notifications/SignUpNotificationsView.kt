/*
 * Renders the notification opt-in screen: a title, a description, an illustration and a pair of
 * buttons, stacked in a scrollable column on the theme's primary surface. It holds no state of its
 * own; the caller receives notAcceptedAction or acceptedAction when the matching button is tapped
 * and decides what happens next. All texts are localized resources, and each button state is
 * remembered against its title.
 */
package app.signup.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import dimens.AppDimens
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

@Composable
fun SignUpNotificationsView(
    notAcceptedAction: () -> Unit,
    acceptedAction: () -> Unit
) {
    // One palette entry supplies both the surface colour and the onColor used by every text,
    // keeping the two paired.
    val color = AppTheme.colors.primary
    Surface(
        modifier = Modifier,
        color = color.color
    ) {
        // Padding is applied before verticalScroll, so the insets stay fixed around the scrolling
        // area; the top inset is screenPadding plus edgePadding.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(all = AppDimens.screenPadding)
                .padding(top = AppDimens.edgePadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextAlign.Start aligns lines inside the text's own width, while the column centres
            // the text block horizontally.
            Text(
                text = stringResource(StringRes.notificationsTitle),
                color = color.onColor,
                textAlign = TextAlign.Start,
                style = Typography.headlineSmall
            )

            Spacer(Modifier.height(AppDimens.textSpacing))

            Text(
                text = stringResource(StringRes.notificationsDescription),
                color = color.onColor,
                textAlign = TextAlign.Start,
                style = Typography.bodyLarge
            )

            // headerHeight is reused here as the gap above the illustration.
            Spacer(Modifier.height(AppDimens.headerHeight))

            Image(
                modifier = Modifier.size(AppDimens.illustrationSize),
                painter = painterResource(id = Drawables.notificationsIllustration),
                contentDescription = stringResource(StringRes.notificationsImageDescription),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.weight(1f))

            // Both buttons use weight(1f), so they split the row width left over after
            // buttonSpacing equally.
            Row(
                horizontalArrangement = Arrangement.Center
            ) {
                val notAcceptedTitle = stringResource(StringRes.notificationsDecline)
                SimpleButton(
                    state = remember(notAcceptedTitle) {
                        SimpleButtonState(title = notAcceptedTitle)
                    },
                    modifier = Modifier.weight(1f),
                    onClick = notAcceptedAction,
                    style = SimpleButtonStyle.Tertiary
                )

                Spacer(Modifier.width(AppDimens.buttonSpacing))

                val acceptedTitle = stringResource(StringRes.notificationsAccept)
                SimpleButton(
                    state = remember(acceptedTitle) {
                        SimpleButtonState(title = acceptedTitle)
                    },
                    modifier = Modifier.weight(1f),
                    onClick = acceptedAction,
                    style = SimpleButtonStyle.Primary
                )
            }
        }
    }
}
