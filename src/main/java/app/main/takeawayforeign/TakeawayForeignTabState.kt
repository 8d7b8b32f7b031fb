/*
 * Holds the two pieces of state that TakeawayForeignView renders.
 */
package app.main.takeawayforeign

import syriro.SyriRoState
import app.ui.statuspanel.StatusPanelState

data class TakeawayForeignTabState(
    val statusPanelState: StatusPanelState,
    val feedNoteState: SyriRoState
)
