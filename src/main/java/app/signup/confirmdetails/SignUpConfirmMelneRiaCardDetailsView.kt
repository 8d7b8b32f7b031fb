/*
 * Builds a sign-up confirmation screen as a column with a scrolling list on top and a fixed button
 * bar below. The list shows a centred title and then one summary segment per entry in
 * state.descriptions. When state.cardNumbers has entries, a radio-style card picker follows, and
 * the list ends with a help paragraph whose two phone-number phrases are links. Card taps only
 * report the tapped id through onCardNumberSelected, so the highlighted row changes only when a
 * new state carrying a different selectedCardId is passed in. The two bottom buttons forward
 * directly to associateAction and associateAnotherCardAction.
 */
package app.signup.confirmdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.designsystem.divider.Divider
import app.designsystem.foundation.AppTheme
import dimens.AppDimens
import app.di2.StringRes
import app.theme3.ThemeColor
import app.theme4.Typography
import app.ui.segments.HorizontalIconTextTitleRadioButton
import app.presentation.summarydata.SummaryDataSegment
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import hyperlink.HyperlinkText
import hyperlink.HyperlinkAction

@Composable
internal fun SignUpConfirmMelneRiaCardDetailsView(
    state: SignUpConfirmMelneRiaCardDetailsState,
    associateAction: () -> Unit,
    associateAnotherCardAction: () -> Unit,
    onCardNumberSelected: (String) -> Unit
) {
    // The surface colour group supplies the text colours for the title and footer, while dividers
    // and card borders take neutralVariant instead.
    val colors = AppTheme.colors.surface
    Column {
        LazyColumn(
            // The list takes the height the buttons leave over, so the buttons sit at the bottom of
            // the screen when the list is short.
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppDimens.medium),
        ) {
            item {
                Spacer(modifier = Modifier.height(AppDimens.medium))
            }

            // Header
            item {
                Text(
                    text = stringResource(StringRes.headerTitle),
                    color = colors.onAuxiliaryColor,
                    textAlign = TextAlign.Center,
                    style = Typography.titleMedium
                )
            }

            item {
                Spacer(modifier = Modifier.height(AppDimens.medium))
            }

            // Card Numbers
            itemsIndexed(state.descriptions) { index, card ->
                SummaryDataSegment(state = card)
                // Separators follow only the first two entries
                if (index < 2) {
                    // With three descriptions, the first two get this spacer-divider-spacer block
                    // and the third gets none, so no divider trails the list. With one or two
                    // descriptions the last entry is still followed by a divider, and from the
                    // fourth entry on no separator is drawn.
                    Spacer(modifier = Modifier.height(AppDimens.medium))
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.neutralVariant.color,
                    )
                    Spacer(modifier = Modifier.height(AppDimens.medium))
                }
            }

            // Card Selector
            if (state.cardNumbers.isNotEmpty())
                // The LazyListScope is passed explicitly as this. Because of the emptiness check,
                // an empty cardNumbers list produces neither the selection title nor any rows.
                cardItems(
                    this,
                    colors,
                    state,
                    onCardNumberSelected
                )

            // Footer
            item {
                // Each link uses the same string resource as its key and as its PhoneNumber
                // argument, so the phrase shown in the text is also the value handed to the
                // action.
                HyperlinkText(
                    fullText = stringResource(StringRes.helpText),
                    style = AppTheme.typography.bodyLarge,
                    color = colors.onColor,
                    linkColor = AppTheme.colors.primary.color,
                    linkTextDecoration = TextDecoration.Underline,
                    linkFontWeight = FontWeight.Bold,
                    hyperLinks = mapOf(
                        stringResource(StringRes.helpLinkFirst) to HyperlinkAction.PhoneNumber(stringResource(StringRes.helpLinkFirst)),
                        stringResource(StringRes.helpLinkSecond) to HyperlinkAction.PhoneNumber(stringResource(StringRes.helpLinkSecond)),
                    ),
                )

                // The spacer shares the footer's item, so it keeps the help text off the button
                // bar when the list is scrolled to the end.
                Spacer(modifier = Modifier.height(AppDimens.medium))
            }
        }

        // The bar is placed outside the LazyColumn, so it never scrolls; the list's weight leaves
        // it its natural height.
        BottomPageInfo(
            associateAction = associateAction,
            associateAnotherCardAction = associateAnotherCardAction
        )
    }

}

/**
 * Stacks two full-width buttons on the surface background, the primary associate action above the
 * tertiary one.
 */
@Composable
fun BottomPageInfo(
    associateAction: () -> Unit,
    associateAnotherCardAction: () -> Unit
) {
    val colors = AppTheme.colors.surface
    Row(
        modifier = Modifier
            .background(colors.color)
            .padding(top = AppDimens.large, bottom = AppDimens.medium)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = AppDimens.medium)
        ) {
            val associateText = stringResource(StringRes.associateButton)
            // The button state is keyed on the resolved text, so it is rebuilt only when that
            // string changes and is otherwise reused across recompositions.
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = remember(associateText) { SimpleButtonState(title = associateText) },
                style = SimpleButtonStyle.Primary,
                onClick = associateAction
            )

            Spacer(modifier = Modifier.height(AppDimens.medium))

            val associateAnotherText = stringResource(StringRes.associateAnotherCardButton)
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                state = remember(associateAnotherText) { SimpleButtonState(title = associateAnotherText) },
                style = SimpleButtonStyle.Tertiary,
                onClick = associateAnotherCardAction
            )
        }
    }
}

/**
 * Adds one title item and then one row item per card number, and relies on the caller to skip the
 * call when the list is empty.
 */
private fun cardItems(
    lazyListScope: LazyListScope,
    colors: ThemeColor,
    state: SignUpConfirmMelneRiaCardDetailsState,
    onCardNumberSelected: (String) -> Unit
) {
    // The title and its spacer share a single item, so they scroll and recycle together.
    lazyListScope.item {
        Text(
            text = stringResource(StringRes.cardSelectionTitle),
            color = colors.onColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.emphasisMedium
        )
        Spacer(modifier = Modifier.height(AppDimens.medium))
    }

    // A row shows as selected when its id equals selectedCardId, so rows sharing an id would all
    // show as selected. The click lambda is remembered per callback and item and passes item.id,
    // not the index.
    lazyListScope.itemsIndexed(state.cardNumbers) { _, item ->
        HorizontalIconTextTitleRadioButton(
            modifier = Modifier
                .clip(RoundedCornerShape(AppDimens.small))
                .border(AppDimens.borderWidth, AppTheme.colors.neutralVariant.color, RoundedCornerShape(AppDimens.small)),
            state = item,
            selected = item.id == state.selectedCardId,
            onButtonClicked = remember(onCardNumberSelected, item) { { onCardNumberSelected(item.id) } }
        )

        // Every row, including the last, is followed by a small gap before the footer.
        Spacer(
            modifier = Modifier.height(AppDimens.small)
        )
    }
}
