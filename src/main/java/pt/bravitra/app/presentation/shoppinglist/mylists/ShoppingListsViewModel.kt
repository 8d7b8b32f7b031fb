package pt.bravitra.app.presentation.shoppinglist.mylists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.ShoppingListService
import app.navigation.screens.BaseViewModel
import app.session.ShoppingListManager
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.ShoppingList

/**
 * The user's shopping lists: a new one, one deleted by a swipe, and the one chosen as default,
 * which the shopping list screen then opens.
 */
class ShoppingListsViewModel(
    handle: SavedStateHandle,
    private val shoppingListService: ShoppingListService,
    private val shoppingListManager: ShoppingListManager,
) : BaseViewModel(handle) {

    private val listsData = MutableLiveData<List<ShoppingList>>(emptyList())
    val lists: LiveData<List<ShoppingList>> = listsData

    /** The lists as they stand, the adapter's first items. */
    val listItems: List<ShoppingList> get() = listsData.value.orEmpty()

    private val placeholderData = MutableLiveData(true)

    /** Placeholder rows show until the lists first arrive. */
    val placeholderVisible: LiveData<Boolean> = placeholderData

    private val refreshData = MutableLiveData<Unit>()

    /** Fires each time the lists arrive. */
    val refreshEvent: LiveData<Unit> = refreshData

    suspend fun completeInitialLoad() = load()

    fun onAddListClicked() {
        viewModelScope.launch { runAndReload { shoppingListService.create() } }
    }

    fun onListSelected(id: String) {
        viewModelScope.launch {
            runAndReload {
                shoppingListService.setDefault(id)
                shoppingListManager.loadDefault()
            }
        }
    }

    suspend fun onItemSwiped(position: Int) {
        val list = listItems.getOrNull(position) ?: return
        runAndReload { shoppingListService.delete(list.id) }
    }

    /** Runs the call, showing its failure, then loads the lists again. */
    private suspend fun runAndReload(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            handleError(e)
        }
        load()
    }

    private suspend fun load() {
        try {
            listsData.value = runWithLoading(true) { shoppingListService.getAll() }
            placeholderData.value = false
            refreshData.value = Unit
        } catch (e: Throwable) {
            handleError(e)
        }
    }
}
