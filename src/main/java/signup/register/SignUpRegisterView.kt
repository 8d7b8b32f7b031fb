/*
 * Shows a centred sign-up confirmation screen with no inputs. A looping Lottie animation sits
 * above a title and a message, all in one horizontally centred column. The column is centred
 * inside a full-screen box.
 */
package signup.register

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.StringRes
import resources.StringResources

@Composable
fun SignUpRegisterView() {
    val colors = AppTheme.colors.surface
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The composition loads asynchronously, so through the delegate it stays null until
            // ready and LottieAnimation draws nothing until then. The raw resource id comes from
            // StringResources.
            val lottieComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(StringResources.signUpRegisterAnimation)
            )
            // IterateForever loops without end. ContentScale.Fit keeps the whole animation inside
            // the fixed animationSize square.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.size(AppDimens.animationSize),
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(StringRes.signUpRegisterTitle),
                style = AppTheme.typography.titleMedium,
                color = colors.onColor,
                textAlign = TextAlign.Center
            )
            // Title and message both use the onColor text colour, so they stay readable on the
            // surface background when restyling.
            Spacer(modifier = Modifier.size(AppDimens.titleSpacing))
            Text(
                text = stringResource(StringRes.signUpRegisterMessage),
                style = AppTheme.typography.bodyMedium,
                color = colors.onColor,
                textAlign = TextAlign.Center
            )
            // The Box centres the column with this spacer included, so the trailing gap lifts the
            // visible content upward by half of bottomSpacing.
            Spacer(modifier = Modifier.size(AppDimens.bottomSpacing))
        }
    }
}
