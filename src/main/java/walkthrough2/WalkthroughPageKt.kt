/*
 * Renders one walkthrough page as a horizontally centered column: a media box on top, then a title
 * and a body text. The state's hasLottie flag picks either a looping Lottie animation or a static
 * image, both loaded from the same iconRes id. The media box takes weight 1f, so it fills whatever
 * height the texts leave.
 */
package walkthrough2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dimens.AppDimens
import app.theme3.ThemeColor
import app.designsystem.foundation.AppTheme

@Composable
public fun WalkthroughPage(
  modifier: Modifier,
  state: WalkthroughPageState,
) {
  val bodyColor: ThemeColor = AppTheme.colors.surface
  Column(
    modifier = modifier.padding(horizontal = AppDimens.screenPadding),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    if (state.hasLottie) {
      // The composition loads asynchronously, so its value is null until ready and the animation
      // draws nothing until then.
      val lottieComposition: LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(state.iconRes))
      Box(
        modifier = Modifier.fillMaxWidth().weight(1f),
        contentAlignment = Alignment.Center,
      ) {
        // Loops forever and crops to fill the box, so the edges of the animation may be cut off.
        LottieAnimation(
          lottieComposition.value,
          Modifier.fillMaxSize(),
          restartOnPlay = true,
          iterations = LottieConstants.IterateForever,
          contentScale = ContentScale.Crop,
        )
      }
    } else {
      Box(
        modifier = Modifier.padding(top = AppDimens.imageTopPadding).height(AppDimens.imageHeight).weight(1f),
        contentAlignment = Alignment.Center,
      ) {
        // Fit scales the whole image inside the box, and the title string doubles as its
        // accessibility description.
        Image(
          painter = painterResource(state.iconRes),
          contentDescription = stringResource(state.titleRes),
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Fit,
        )
      }
    }
    Spacer(modifier = Modifier.height(AppDimens.titleSpacing))
    // The appended newline makes a one-line title still take two lines, so the text below sits at
    // the same height on every page.
    Text(
      stringResource(state.titleRes) + "\n",
      color = bodyColor.onColor,
      textAlign = TextAlign.Center,
      maxLines = 2,
      style = AppTheme.typography.titleMedium,
    )
    Spacer(modifier = Modifier.height(AppDimens.bodySpacing))
    // Likewise, two newlines pad a one-line body to three lines; longer text is cut at maxLines.
    Text(
      stringResource(state.bodyRes) + "\n\n",
      color = bodyColor.onColor,
      textAlign = TextAlign.Center,
      maxLines = 3,
      style = AppTheme.typography.bodyLarge,
    )
  }
}
