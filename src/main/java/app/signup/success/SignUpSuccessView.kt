/*
 * Shows the screen that follows a completed sign-up, with an image, a title, a message and a
 * full-width primary button whose click runs the caller's confirmAction. Everything sits in one
 * centred, scrollable column on a primary-colored surface. The only state the view keeps is the
 * remembered button state.
 */
package app.signup.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.foundation.AppTheme as BraviTraTheme
import dimens.AppDimens
import app.di2.Drawables
import app.di2.StringRes
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

@Composable
fun SignUpSuccessView(
    confirmAction: () -> Unit
) {
    // One color pair serves both the surface and the texts, so the texts always use the onColor
    // that matches the background.
    val color = BraviTraTheme.colors.primary

    Surface(
        modifier = Modifier,
        color = color.color
    ) {
        // Padding is applied twice, first horizontalPadding on every side and then an extra
        // verticalPadding at the top. verticalScroll comes last, so the padded content can scroll
        // when the screen is too short for it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.horizontalPadding)
                .padding(top = AppDimens.verticalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier = Modifier.weight(1.2f)
            )
            // ContentScale.Inside shrinks a drawable larger than iconSize to fit but never
            // enlarges a smaller one.
            Image(
                painter = painterResource(id = Drawables.sign_up_success_image),
                contentDescription = stringResource(id = StringRes.sign_up_success_image_description),
                modifier = Modifier.size(AppDimens.iconSize),
                contentScale = ContentScale.Inside,
            )
            Spacer(modifier = Modifier.height(AppDimens.smallSpacing))

            Text(
                text = stringResource(id = StringRes.sign_up_success_title),
                color = color.onColor,
                style = Typography.headlineSmall,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(AppDimens.verticalPadding))

            Text(
                text = stringResource(id = StringRes.sign_up_success_message),
                color = color.onColor,
                style = Typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )

            val buttonTitle = stringResource(id = StringRes.sign_up_success_button)
            // Keyed on the localized title, so a new SimpleButtonState is built only when that
            // string changes.
            val buttonState = remember(buttonTitle) {
                SimpleButtonState(title = buttonTitle)
            }

            // confirmAction is passed straight through, so the caller decides what confirming
            // does.
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = buttonState,
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction
            )
        }
    }
}
