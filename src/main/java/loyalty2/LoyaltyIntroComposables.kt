/*
 * Builds the body of the loyalty introduction screen as a composable lambda for a Scaffold, plus a
 * preview lambda that renders the whole screen. The screen composable passes contentLambda as its
 * Scaffold content, so the padding the lambda receives is the space left by the top and bottom
 * bars.
 */
package loyalty2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import dimens.AppDimens as Dimens

import app.infocard.InfoCard
import app.infocard.InfoCardState

import pt.bravitra.app.R

import app.designsystem.foundation.AppTheme

internal object LoyaltyIntroComposables {

    /**
     * Wraps the full screen in a Surface so a preview gets a themed background; previewLambda is
     * read only when this runs, so declaring it below does no harm.
     */
    val surfacePreviewLambda = @Composable {
        Surface(content = previewLambda)
    }

    private val previewLambda = @Composable {
        LoyaltyIntroCreateInternationalView(backAction = {}, mainAction = {})
    }

    /**
     * The Scaffold's inner padding goes first and the horizontal screen padding after it, so the
     * text keeps clear of both bars and of the screen edges.
     */
    val contentLambda = @Composable { padding: PaddingValues ->
        val textColors = AppTheme.colors.surface

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = Dimens.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(Dimens.screenPadding))

            Text(
                text = stringResource(R.string.loyalty_intro_title),
                modifier = Modifier.fillMaxWidth(),
                color = textColors.onColor,
                style = AppTheme.typography.titleMedium
            )

            Spacer(Modifier.height(Dimens.spacingSmall))

            Text(
                text = stringResource(R.string.loyalty_intro_description),
                modifier = Modifier.fillMaxWidth(),
                color = textColors.onColor,
                style = AppTheme.typography.bodyLarge
            )

            Spacer(Modifier.height(Dimens.spacingLarge))

            // Title and body are joined with a newline into the card's single text value.
            InfoCard(
                modifier = Modifier.fillMaxWidth(),
                state = InfoCardState(
                    text = stringResource(R.string.loyalty_intro_card_title) + "\n" + stringResource(R.string.loyalty_intro_card_text),
                    iconResId = R.drawable.ic_loyalty_info
                )
            )

            // This spacer and the last one have equal weights, so they split the leftover height
            // evenly and centre the animation vertically below the card.
            Spacer(Modifier.weight(1f))

            // The composition stays null until the raw resource has been parsed, and it is
            // remembered across recompositions so the file is not reloaded.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.loyalty_intro_animation)
            )

            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(Dimens.animationSize),
                restartOnPlay = false,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.weight(1f))

        }
    }

}
