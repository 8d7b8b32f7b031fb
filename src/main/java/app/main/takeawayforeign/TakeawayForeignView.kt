/*
 * Lays out the tab as a padded, full-width column. Two equal-weight spacers place the status panel
 * in the middle of the free height. The note button sits below the lower spacer, with a fixed gap
 * beneath it at the bottom.
 */
package app.main.takeawayforeign

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import syriro.SyriRoFromState
import app.ui.status.StatusPanel
import dimens.AppDimens

@Composable
fun TakeawayForeignView(state: TakeawayForeignTabState) {

    val modifier = Modifier

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppDimens.screenPadding)
    ) {
        // This spacer and the one below the panel both have weight 1f, so they split the leftover
        // height evenly and the panel sits midway between the top and the button.
        Spacer(
            modifier = modifier.weight(1f)
        )

        StatusPanel(
            state = state.statusPanelState
        )

        Spacer(
            modifier = modifier.weight(1f)
        )

        // With fillMaxWidth, the button spans the column's width inside the screen padding.
        SyriRoFromState(
            modifier = modifier
                .fillMaxWidth(),
            state = state.feedNoteState,
        )

        Spacer(
            modifier = Modifier.height(AppDimens.bottomSpacing)
        )
    }

}
