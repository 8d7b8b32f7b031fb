package presentation.debug

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/** The debug screen's model: the screen's options need no state of their own. */
class DebugViewModel(state: SavedStateHandle) : BaseViewModel(state)
