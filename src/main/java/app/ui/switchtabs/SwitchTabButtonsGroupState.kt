package app.ui.switchtabs

import switchmodel.SwitchButtonItemState

/** The options of a switch, in the order they are shown; exactly one is selected. */
data class SwitchTabButtonsGroupState(
    val buttons: List<SwitchButtonItemState>,
)
