package singletons

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/**
 * View model of a screen that binds it through bindSingletonViewModel rather than bindViewModel.
 */
abstract class SingletonViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel(stateHandle)
