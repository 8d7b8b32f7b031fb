/*
 * Renders the communication preferences screen from a CommunicationPreferencesState. Inside a
 * Scaffold it shows a top bar with a back action, a lazy list that starts with a header and then
 * has one row and divider per item, and an action button at the bottom. A bottom sheet is drawn
 * after the scaffold. Every user action goes to a caller-supplied callback, so the caller owns all
 * changes to items, button mode and sheet visibility.
 */
package app.communications

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.avatar.TopBar
import app.designsystem.bottomsheet.BottomSheet
import dimens.AppDimens
import app.designsystem.preference.PreferenceItem
import app.designsystem.preference.PreferenceItemRow
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import app.designsystem.foundation.AppTheme
import app.di2.StringRes

/**
 * The localized action label is the `with` receiver, so `this` inside the body is that string and
 * becomes the bottom button's title.
 */
@Composable
internal fun CommunicationPreferencesView(
    modifier: Modifier = Modifier,
    state: CommunicationPreferencesState,
    onBackClick: () -> Unit = {},
    onItemClick: (key: String) -> Unit = {},
    onButtonClick: () -> Unit = {},
    onBottomSheetDismiss: () -> Unit = {},
    onBottomSheetConfirm: () -> Unit = {}
) = with(receiver = stringResource(StringRes.communication_preferences_action)) {
    Scaffold(
        backgroundColor = AppTheme.colors.surface.color,
        topBar = {
            TopBar(title = stringResource(StringRes.communication_preferences_title), onBackClick = onBackClick)
        },
        bottomBar = {
            SimpleButton(
                modifier = Modifier
                    .padding(all = AppDimens.padding)
                    .fillMaxWidth(),
                state = remember(key1 = state.mode, key2 = this) {
                    // Keyed on the mode and the label, so a new SimpleButtonState is built only
                    // when either one changes and is reused on other recompositions.
                    SimpleButtonState(title = this, mode = state.mode)
                },
                onClick = onButtonClick
            )
        }
    ) { paddingValues: PaddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues = paddingValues)
        ) {
            item(content = ComposableSingletons.headerItemLambda)
            // With key = null the rows are keyed by position. The click lambda is remembered per
            // item and callback, so a changed item gets a new lambda that passes its own
            // identifier.
            items(items = state.items, key = null) { item: PreferenceItem ->
                PreferenceItemRow(
                    item = item,
                    onClick = remember(onItemClick, item) {
                        { onItemClick(item.identifier) }
                    }
                )
                // Comes after every row, including the last one.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.neutralVariant.color
                )
            }
        }
    }
    // Sits outside the Scaffold. The dismiss gesture and the negative button both call
    // onBottomSheetDismiss, so the caller cannot tell them apart.
    BottomSheet(
        state = state.bottomSheetState,
        visible = state.isBottomSheetVisible,
        onDismiss = onBottomSheetDismiss,
        onNegativeClick = onBottomSheetDismiss,
        onPositiveClick = onBottomSheetConfirm
    )
}
