/*
 * Draws the sign-up email validation screen in Compose. It shows a centred title, a subtitle that
 * names the email from the state in bold, an illustration, a primary confirm button and a tertiary
 * resend button. The caller owns all behaviour. The view only shows isLoading on the confirm
 * button and passes taps on to confirmAction and resendAction. SubTitle builds the bolded line.
 */
package app.signup.emailvalidation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens
import app.theme3.ThemeColor
import pt.bravitra.app.R
import app.designsystem.foundation.AppTheme as BraviTraTheme
import app.theme4.Typography

/**
 * The state supplies only the email here, and isLoading switches the confirm button into its
 * loading mode.
 */
@Composable
fun SignUpEmailValidationView(
    state: SignUpEmailValidationViewState,
    isLoading: Boolean,
    confirmAction: () -> Unit,
    resendAction: () -> Unit
) {
    // The title and SubTitle both take onColor from this surface palette, which matches the
    // Surface background below.
    val colors = BraviTraTheme.colors.surface
    Surface(
        modifier = Modifier,
        color = BraviTraTheme.colors.surface.color
    ) {
        // The two padding calls add together, so the top inset is screenPadding plus topPadding.
        // Padding comes before verticalScroll, so the inset stays fixed around the scrolling
        // content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.screenPadding)
                .padding(top = AppDimens.topPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sign_up_email_validation_title),
                color = colors.onColor,
                textAlign = TextAlign.Center,
                style = Typography.titleMedium
            )
            //space
            Spacer(Modifier.height(AppDimens.titleSpacing))
            //sub title
            SubTitle(
                text = state.email,
                colors = colors
            )
            //space
            Spacer(Modifier.height(AppDimens.imageSpacing))

            Image(
                painter = painterResource(R.drawable.email_validation_image),
                contentDescription = stringResource(R.string.email_validation_image_description),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )

            // pushes the buttons to the bottom
            Spacer(Modifier.weight(1f))
            val confirmText = stringResource(R.string.sign_up_email_validation_confirm)
            // Keying on both the text and isLoading rebuilds the button state whenever loading
            // toggles. For example, isLoading true gives Mode.Loading and false gives
            // Mode.Enabled.
            val confirmBtnState = remember(
                confirmText,
                isLoading
            ) {
                SimpleButtonState(
                    title = confirmText,
                    mode = if (isLoading) SimpleButtonState.Mode.Loading else SimpleButtonState.Mode.Enabled
                )
            }
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = confirmBtnState,
                style = SimpleButtonStyle.Primary,
                onClick = confirmAction
            )

            //space
            Spacer(Modifier.height(AppDimens.screenPadding))
            val resendText = stringResource(R.string.sign_up_email_validation_resend)
            // Keyed only on the text, this button never reflects isLoading and keeps whatever mode
            // SimpleButtonState gives by default.
            val resendBtnState = remember(resendText) {
                SimpleButtonState(resendText)
            }
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = resendBtnState,
                style = SimpleButtonStyle.Tertiary,
                onClick = resendAction
            )
        }
    }
}

@Composable
private fun SubTitle(text: String, colors: ThemeColor) {
    val s = buildAnnotatedString {
        append(stringResource(R.string.sign_up_email_validation_subtitle))
        append(" ")
        // The bold span covers only the email, because pop ends it before the period is appended.
        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        append(text)
        pop()
        append(".")
    }
    Text(
        text = s,
        color = colors.onColor,
        style = Typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}
