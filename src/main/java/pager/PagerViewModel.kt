package pager

import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.walkthrough.AppWalkThroughState
import resources.ResourcesProvider

/** The view model of the app's walkthrough pager: its pages, and what the button of the last page does. */
abstract class PagerViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    val pages = AppWalkThroughState.create(resourcesProvider).walkThroughState.pages

    abstract fun onActionClick(): View.OnClickListener
}
