/*
 * Immutable state for SignUpConfirmMelneRiaCardDetailsView: required summary rows, card entries
 * defaulting empty, and a selected card id defaulting null.
 */
package app.signup.confirmdetails

import app.presentation.summarydata.SummaryData
import app.ui.segments.HorizontalIconTextTitleRadioButtonState

data class SignUpConfirmMelneRiaCardDetailsState(
    val descriptions: List<SummaryData>,
    val cardNumbers: List<HorizontalIconTextTitleRadioButtonState> = listOf(),
    val selectedCardId: String? = null,
)
