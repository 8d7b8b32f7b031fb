/*
 * Draws a full-screen intro page inside the app theme: a looping animation, a logo image and a
 * centred description, with a full-width primary button below them. The only action is passed in:
 * tapping the button calls onContinueClick, so the caller decides where continuing leads. The
 * animation is loaded from a raw resource and remembered across recompositions, while the logo and
 * description come from drawable and string resources.
 */
package app.presentation.jalnevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import pt.bravitra.app.R
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.theme4.Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonStyle
import designsystem.simplebutton.SimpleButtonState

@Composable
fun Content(onContinueClick: () -> Unit) {
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The outer column holds two children, the content block and the button row, both
            // inside the shared screen padding.
            Column(modifier = Modifier.fillMaxSize().padding(AppDimens.screenPadding)) {
                // weight(1f) gives this inner column all the height left after the button row is
                // measured. This keeps the button at the bottom and centres the animation, logo
                // and text in the space above it.
                Column(
                    modifier = Modifier.fillMaxSize().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Because the state is read with by, the composition may be null while the raw
                    // resource is still being parsed. The remember call keeps it from being
                    // reloaded on each recomposition.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.shake_game_intro),
                    )
                    // The painter is resolved up front and passed to the Image further down.
                    val background = painterResource(R.drawable.shake_game_logo)
                    // Loops the intro animation forever
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(AppDimens.animationSize),
                        restartOnPlay = true,
                        iterations = Int.MAX_VALUE,
                    )

                    // Fixed gaps from AppDimens separate the animation, the logo and the text.
                    Spacer(
                        modifier = Modifier.height(AppDimens.animationSpacing),
                    )

                    // contentDescription is the label accessibility services read out for this
                    // logo.
                    Image(
                        painter = background,
                        contentDescription = "Poupa shaker",
                        modifier = Modifier.height(AppDimens.logoHeight),
                    )

                    Spacer(
                        modifier = Modifier.height(AppDimens.logoSpacing),
                    )

                    // Horizontal padding plus centred alignment keeps long descriptions wrapping
                    // inside a narrower band than the screen.
                    Text(
                        text = stringResource(R.string.shake_game_intro_description),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.textHorizontalPadding),
                        textAlign = TextAlign.Center,
                        style = Typography.bodyLarge,
                    )
                }

                Row {
                    // fillMaxWidth stretches the button across the padded width. Clicks go
                    // straight to the caller's callback.
                    SimpleButton(
                        state = SimpleButtonState(
                            title = "Continuar",
                        ),
                        style = SimpleButtonStyle.Primary,
                        onClick = onContinueClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
