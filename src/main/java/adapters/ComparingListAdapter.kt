/*
 * Diffs the current items against a new list on the main dispatcher, using the constructor's
 * compare function. It then dispatches the resulting granular updates and replaces its items in
 * place.
 */
package adapters

import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ComparingListAdapter(
    private var compare: (Any, Any) -> Boolean
) : BaseListAdapter() {

    suspend fun updateItems(items: List<Any>) {
        withContext(Dispatchers.Main) {
            val newItems = ArrayList(items)
            val oldSynchronizedData = Collections.synchronizedList(this@ComparingListAdapter.items)
            val newSynchronizedData = Collections.synchronizedList(items)
            val diff = calculateDiff(oldSynchronizedData, newSynchronizedData, compare)
            val (updatedItems, diffResult) = newItems to diff
            diffResult.dispatchUpdatesTo(this@ComparingListAdapter)

            // Clearing and refilling the existing list skips the items setter, so no full redraw
            // follows the diff notifications.
            this@ComparingListAdapter.items.clear()
            this@ComparingListAdapter.items.addAll(updatedItems)
        }
    }
}
