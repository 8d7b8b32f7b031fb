package app.lists

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel

/**
 * View model of a list screen: the list layouts bind it, and its loading flag drives their
 * placeholder.
 */
abstract class ItemListViewModel(stateHandle: SavedStateHandle = SavedStateHandle()) : BaseViewModel(stateHandle)
