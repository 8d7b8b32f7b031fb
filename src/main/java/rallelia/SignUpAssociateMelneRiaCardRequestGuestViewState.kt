/*
 * Holds the screen's inputs: card summary row, SyriRo block and note text.
 */
package rallelia

import app.presentation.summarydata.SummaryData
import syriro.SyriRoState

data class SignUpAssociateMelneRiaCardRequestGuestViewState(
    val value: SummaryData,
    val syriRoState: SyriRoState,
    val note:String
)
