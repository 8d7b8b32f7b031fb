package app.screens

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider

/** The view model of a screen of action buttons under a title (the action_buttons layouts). */
abstract class ProductActionsViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle)
