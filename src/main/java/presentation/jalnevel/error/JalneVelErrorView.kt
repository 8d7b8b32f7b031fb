/*
 * Full-screen error screen with an optional message and a single continue action. A Surface filled
 * with the theme's jalneVel primary color holds a Box padded by AppDimens.large. Inside it are a
 * centered details icon row and a column with the error image, texts and a bottom continue button.
 * The screen keeps no state of its own, and a button press is handed to the caller through
 * onContinueClick.
 */
package presentation.jalnevel.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.theme3.ColorPalette
import app.theme4.Typography
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle

/**
 * Passing null for message hides the extra caption line entirely instead of rendering an empty
 * Text.
 */
@Composable
fun JalneVelErrorView(
    message: String? = null,
    onContinueClick: () -> Unit,
) {
    // One palette entry drives the whole screen: color for the background, onColor for the title
    // and onExtraColor for the description, so the texts are drawn in colors paired with that
    // background.
    val errorColors = AppTheme.jalneVelColors.primary
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = errorColors.color,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.large),
        ) {
            val detailsIcon = painterResource(Drawables.ic_details)
            // Details icon row stacked above the centered error content
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.large, bottom = AppDimens.large),
                horizontalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = detailsIcon,
                    contentDescription = "Details Icon",
                    modifier = Modifier.size(AppDimens.detailsIcon),
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // weight(1f) gives this inner column all the height left after the button row, so
                // the image and texts center in that space while the button stays at the bottom.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(Drawables.img_error),
                        contentDescription = "Error Image",
                        modifier = Modifier.size(AppDimens.errorImage),
                    )
                    // The caption renders only for a non-null message, but the spacer below is
                    // unconditional, so the gap above the title stays the same either way.
                    message?.let {
                        Text(
                            text = message,
                            modifier = Modifier.fillMaxWidth(),
                            color = ColorPalette.NeutralColors.darkGray,
                            style = Typography.captionMedium,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Spacer(modifier = Modifier.size(AppDimens.small))
                    // Title and description come from fixed string resources and do not change
                    // with message.
                    Text(
                        text = stringResource(StringRes.shake_game_error_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = errorColors.onColor,
                        style = Typography.headlineMedium,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(AppDimens.medium))
                    Text(
                        text = stringResource(StringRes.shake_game_error_description),
                        modifier = Modifier.fillMaxWidth(),
                        color = errorColors.onExtraColor,
                        style = Typography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }
                Row {
                    // The button spans the padded width, and onContinueClick is passed through
                    // unchanged as its click handler.
                    SimpleButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = SimpleButtonState(
                            title = stringResource(StringRes.continue_label)
                        ),
                        style = SimpleButtonStyle.Primary,
                        onClick = onContinueClick,
                    )
                }
            }
        }
    }
}
