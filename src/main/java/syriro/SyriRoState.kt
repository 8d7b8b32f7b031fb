/*
 * Holds card content for SyriRoFromState. A null optional field leaves that part off the card.
 */
package syriro

import app.presentation.linkbutton.LinkButtonState

data class SyriRoState(
    val title: String,
    val description: String? = null,
    val iconId: Int? = null,
    val linkButtonState: LinkButtonState? = null,
)
