package pt.bravitra.app.presentation.shoppinglist.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api.ShoppingListService
import app.navigation.screens.BaseViewModel
import app.session.ShoppingListManager
import pt.bravitra.app.data.local.models.shoppinglist.Friend
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight

/**
 * The people the open list is shared with, and whether each may change it; only its owner shares
 * it, and the server refuses anyone else.
 */
class SharedWithViewModel(
    handle: SavedStateHandle,
    private val shoppingListService: ShoppingListService,
    private val shoppingListManager: ShoppingListManager,
) : BaseViewModel(handle) {

    private val friendsData = MutableLiveData<List<Friend>>(emptyList())

    /** Everyone but the owner. */
    val friends: LiveData<List<Friend>> = friendsData

    init {
        setLoading(true)
    }

    suspend fun loadFriends() {
        try {
            shoppingListManager.loadDefault()
            publish()
        } catch (e: Throwable) {
            handleError(e)
        }
        setLoading(false)
    }

    /** Sends who the list is shared with, [friend] now with [canWrite], and shows what the server kept. */
    suspend fun setWritePermission(friend: Friend, canWrite: Boolean) {
        val list = shoppingListManager.shoppingList
        val users = list.users.filterNot { it.isOwner }.map { FriendLight(it.id, if (it.id == friend.id) canWrite else it.canWrite) }
        try {
            shoppingListService.writePermissions(list.id, users)
            loadFriends()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    private fun publish() {
        friendsData.value = shoppingListManager.shoppingList.users.filterNot { it.isOwner }
    }
}
