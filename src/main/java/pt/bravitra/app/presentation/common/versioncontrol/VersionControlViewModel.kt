package pt.bravitra.app.presentation.common.versioncontrol

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/** The forced update's screen model: the screen only tells that this version must be updated. */
class VersionControlViewModel(state: SavedStateHandle) : BaseViewModel(state)
