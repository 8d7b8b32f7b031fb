/*
 * Draws the calling-code picker as a full-screen scaffold, with a back-arrow top bar over a lazy
 * list of radio rows, each followed by a divider. Selection is not stored here. A tap only reports
 * the row's id through onCountrySelected, and the highlighted row changes only when a new state
 * carrying that selectedId is passed in.
 */
package app.countryCode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.avatar.TopBar
import app.designsystem.divider.Divider
import app.designsystem.foundation.AppTheme
import app.ui.segments.HorizontalIconTextTitleRadioButton

@Composable
fun ChoosePhoneCountryCodeView(state: ChoosePhoneCountryCodeState, onBackAction: () -> Unit, onCountrySelected: (String) -> Unit) {
    // The surface colour fills the scaffold background behind the list.
    val onExtraColor = AppTheme.colors.surface.color

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = { TopBar(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(pt.bravitra.app.R.string.country_code_view_title),
            icon = pt.bravitra.app.R.drawable.ic_back_circled_icon,
            onBackClick = onBackAction
        ) },
        backgroundColor = onExtraColor
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items are counted and fetched by index, so the list passed in must not change size
            // during this composition.
            items(state.list.size) { index ->
                val iconTextTitleRadioButtonState = state.list[index]
                // Each row decides its own selection by comparing ids; with a null selectedId no
                // row is marked.
                val isSelected = iconTextTitleRadioButtonState.id == state.selectedId

                HorizontalIconTextTitleRadioButton(
                    state = iconTextTitleRadioButtonState,
                    selected = isSelected,
                    onButtonClicked = {
                        onCountrySelected(iconTextTitleRadioButtonState.id)
                    },
                )
                // A divider follows every row, including the last one.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.neutralVariant.color
                )
            }
        }
    }
}
