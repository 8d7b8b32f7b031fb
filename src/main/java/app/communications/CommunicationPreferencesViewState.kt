/*
 * Immutable screen state for communication preferences: the preference rows, the button mode, and
 * the bottom sheet content plus whether it is shown.
 */
package app.communications

import app.designsystem.bottomsheet.BottomSheetState
import app.designsystem.preference.PreferenceItem
import designsystem.simplebutton.SimpleButtonState

data class CommunicationPreferencesState(
    val items: List<PreferenceItem>,
    val mode: SimpleButtonState.Mode,
    val bottomSheetState: BottomSheetState,
    val isBottomSheetVisible: Boolean
)
