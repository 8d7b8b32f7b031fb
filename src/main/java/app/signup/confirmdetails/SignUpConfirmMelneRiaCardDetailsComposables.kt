/*
 * Holds fixed composable lambdas. Two of them build sample SignUpConfirmMelneRiaCardDetailsState
 * values and render SignUpConfirmMelneRiaCardDetailsView with three no-op callbacks. Two others
 * wrap those builders in a Surface tinted with the theme's secondary background, and the last two
 * emit a vertical spacer for lazy lists. Some sample text comes from stringResource, so the
 * builders only work when invoked inside a composition. As properties of an object, each lambda is
 * created once and the same instance is reused on every call.
 */
package app.signup.confirmdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.presentation.summarydata.SummaryData
import app.ui.segments.HorizontalIconTextTitleRadioButtonState

// Shared composable lambdas used by the confirm card details view and its previews.
internal object SignUpConfirmMelneRiaCardDetailsComposables {

    /**
     * Sample with both a card list and summary rows. The first summary row fills every optional
     * field (icon, secondary and tertiary values) and the second sets only title, primary value
     * and arrow. All six card entries are identical masked numbers, and the trailing empty lambdas
     * fill the view's callback parameters without acting.
     */
    val previewLambda: @Composable ()  -> Unit = {
        val descriptions = listOf(
            SummaryData(
                title = stringResource(id = StringRes.phoneNumberLabel),
                valuePrimary = "+456",
                icon = Drawables.detailIcon,
                valueSecondary = stringResource(id = StringRes.phoneNumberLabel),
                valueTertiary = "09090",
                arrow = Drawables.arrowIcon
            ),
            SummaryData(
                title = stringResource(id = StringRes.detailLabel),
                valuePrimary = "090",
                arrow = Drawables.arrowIcon
            )
        )

        val cardNumbers = listOf(
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989"),
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989"),
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989"),
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989"),
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989"),
            HorizontalIconTextTitleRadioButtonState(id = "", mainText = "987***989")
        )

        SignUpConfirmMelneRiaCardDetailsView(
            SignUpConfirmMelneRiaCardDetailsState(
                descriptions = descriptions,
                cardNumbers = cardNumbers,
                selectedCardId = ""
            ),
            {},
            {},
            {}
        )
    }

    /**
     * Draws previewLambda as the Surface content, so the view sits on AppTheme's secondary
     * background colour.
     */
    val screenPreviewLambda: @Composable () -> Unit = {
        Surface(
            color = AppTheme.colors.background.secondary,
            content = previewLambda
        )
    }

    /**
     * Variant without a card list: cardNumbers falls back to its empty default, and the masked
     * card number appears instead as a third summary row.
     */
    val previewLambda3: @Composable () -> Unit = {

        val summaryList = listOf(
            SummaryData(
                title = stringResource(StringRes.phoneNumberLabel),
                valuePrimary = "+456",
                icon = Drawables.detailIcon,
                valueSecondary = stringResource(StringRes.phoneNumberLabel),
                valueTertiary = "09090",
                arrow = Drawables.arrowIcon
            ),
            SummaryData(
                title = stringResource(StringRes.detailLabel),
                valuePrimary = "090",
                arrow = Drawables.arrowIcon
            ),
            SummaryData(
                title = stringResource(StringRes.cardNumberLabel),
                valuePrimary = "343535***98778",
                arrow = Drawables.arrowIcon
            )
        )

        SignUpConfirmMelneRiaCardDetailsView(
            SignUpConfirmMelneRiaCardDetailsState(
                descriptions = summaryList,
                selectedCardId = ""
            ),
            {},
            {},
            {}
        )
    }


    /**
     * Same Surface wrapper as screenPreviewLambda, but around previewLambda3, the version without
     * a card list.
     */
    val screenPreviewLambda2: @Composable () -> Unit = {
        Surface(
            color = AppTheme.colors.background.secondary,
            content = previewLambda3
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item's content,
     * adding a gap of AppDimens.itemSpacing.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppDimens.itemSpacing)) }

    /**
     * Same spacer as itemLambda, held as a separate lambda object.
     */
    val itemLambda2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppDimens.itemSpacing)) }
}
