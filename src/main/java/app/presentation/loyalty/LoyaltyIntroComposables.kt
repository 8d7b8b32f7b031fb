/*
 * Holds composable lambdas that a lazy list or a card can plug in to build the loyalty intro
 * screen. The LazyItemScope slots are meant to be list items, while the plain slots compose the
 * intro screen itself. cardSlot passes switchSlot as its Surface content, so both render the same
 * intro screen with an enabled button.
 */
package app.presentation.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di2.Drawables
import app.di2.StringRes
import app.ui.verticalstepper.LoyaltyListState
import app.ui.verticalstepper.VerticalStepper
import app.verticalstepper.BenefitItem
import designsystem.simplebutton.SimpleButtonState
import dimens.AppDimens

object LoyaltyIntroComposables {
    /**
     * The image has no content description, so accessibility services treat it as decorative.
     */
    val headerSlot: @Composable LazyItemScope.() -> Unit = {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(id = Drawables.loyaltyIntroHeader),
            contentDescription = null
        )
    }

    val footerSlot: @Composable LazyItemScope.() -> Unit = {
        ShowInitialQuestion()
    }

    /**
     * The benefit texts are resolved with stringResource during composition, so they follow the
     * current locale. A new LoyaltyListState is built on every recomposition of this slot.
     */
    val benefitsSlot: @Composable LazyItemScope.() -> Unit = {
        VerticalStepper(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.contentPadding),
            state = LoyaltyListState(
                list = listOf(
                    BenefitItem(stringResource(StringRes.loyaltyIntroBenefitFirst)),
                    BenefitItem(stringResource(StringRes.loyaltyIntroBenefitSecond)),
                    BenefitItem(stringResource(StringRes.loyaltyIntroBenefitThird))
                )
            )
        )
    }

    val switchSlot: @Composable (() -> Unit) = {
        LoyaltyIntroScreen(SimpleButtonState.Enabled)
    }

    val cardSlot: @Composable (() -> Unit) = {
        Surface(
            content = switchSlot
        )
    }
}
