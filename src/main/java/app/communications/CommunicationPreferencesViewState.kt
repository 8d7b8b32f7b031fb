package app.communications

import app.designsystem.bottomsheet.BottomSheetState
import designsystem.simplebutton.SimpleButtonState

/**
 * Bottom sheet visibility is held separately from the sheet's content state.
 */
data class CommunicationPreferencesViewState(
    val communicationPreferences: List<UserCommChannelPreference>,
    val buttonStateMode: SimpleButtonState.Mode,
    val bottomSheetState: BottomSheetState,
    val isBottomSheetVisible: Boolean
)
