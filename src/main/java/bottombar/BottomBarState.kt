/*
 * Holds the bar's items in a snapshot list and changes them by swapping in copies, so Compose sees
 * each write.
 */
package bottombar

import androidx.compose.runtime.snapshots.SnapshotStateList

data class BottomBarState(
    val itemStateList: SnapshotStateList<BottomBarItemState>
) {

    private val selectedItem: BottomBarItemState
        get() {
            return itemStateList[indexOfSelected()]
        }

    private fun indexOfSelected(): Int {
        return itemStateList.indexOfFirst { it.isSelected }
    }

    /**
     * Clears the current selection before setting the new one. This needs one item already
     * selected and a matching id, because an index of -1 makes the write throw.
     */
    fun selectItem(id: String) {
        itemStateList[indexOfSelected()] = selectedItem.copy(isSelected = false)
        val indexOfNewSelected = itemStateList.indexOfFirst { it.id == id }
        itemStateList[indexOfNewSelected] = itemStateList[indexOfNewSelected].copy(isSelected = true)
    }

    fun setNotification(id: String, hasNotification: Boolean, notificationCount: Int? = null) {
        // An unknown id gives -1 here, and the write below then throws.
        val indexOfItem = itemStateList.indexOfFirst { it.id == id }
        itemStateList[indexOfItem] = itemStateList[indexOfItem].copy(notificationState = BottomBarNotificationState(hasNotification, notificationCount))
    }

}
