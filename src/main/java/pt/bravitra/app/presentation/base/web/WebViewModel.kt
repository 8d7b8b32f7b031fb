/*
 * View model for web content that exposes the base class's loading state setter to callers.
 */
package pt.bravitra.app.presentation.base.web

import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider

class WebViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider
) : BaseViewModel(stateHandle) {

    fun updateLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
    }
}
