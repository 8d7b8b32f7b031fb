/*
 * Supplies a main-screen tab that builds the state for a status panel and a note button from
 * string and drawable resources, then hands that state to TakeawayForeignView.
 */
package app.main.takeawayforeign

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import syriro.SyriRoState
import pt.bravitra.app.R
import app.ui.statuspanel.StatusPanelState
import app.home2.MainScreenTab
import app.takeaway.TakeawayTab

object TakeawayForeignTab : MainScreenTab {

    /**
     * The key is read from TakeawayTab, so this tab and TakeawayTab report the same key.
     */
    override val key: String
        get() = TakeawayTab.key

    @Composable
    override fun Content() {
        val text = stringResource(R.string.takeaway_foreign_title)
        val note = stringResource(R.string.takeaway_foreign_description)
        val button = stringResource(R.string.takeaway_foreign_note)

        // The state is keyed on the three resolved strings, so it is rebuilt only when one of them
        // changes, such as after a locale change, and is reused on every other recomposition.
        val state = remember(text, note, button) {
            TakeawayForeignTabState(
                statusPanelState = StatusPanelState(
                    image = R.drawable.ic_takeaway_foreign,
                    title = text,
                    subTitle = note
                ),
                feedNoteState = SyriRoState(
                    title = button,
                    iconId = R.drawable.ic_feed_note
                )
            )
        }

        TakeawayForeignView(state)
    }

}
