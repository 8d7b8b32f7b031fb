package walkthrough

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import takeawaywalkthrough.TakeAwayWalkthroughScreenModel

/** The view model of the take-away walkthrough: its title, its pages, and what the button of the last page does. */
abstract class WalkThroughViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(stateHandle) {

    val screenTitle = MutableLiveData<String>()

    val pages = TakeAwayWalkthroughScreenModel(resourcesProvider).screenState.value.pages

    abstract fun getCoachmarkState(): (Unit) -> Unit
}
