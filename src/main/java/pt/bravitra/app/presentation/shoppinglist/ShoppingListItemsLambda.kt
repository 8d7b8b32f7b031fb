package pt.bravitra.app.presentation.shoppinglist

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

/**
 * Shows the list's rows; outside adapter mode an empty list shows the empty state instead.
 */
class ShoppingListItemsLambda(
    private val activity: ShoppingListActivity,
    private val isAdapterModeActive: Boolean,
) : Observer<List<ShoppingListProduct>> {
    override fun onChanged(value: List<ShoppingListProduct>) {
        activity.lifecycleScope.launch { activity.shoppingListAdapter?.updateItems(value) }
        if (!isAdapterModeActive) activity.setEmptyState(value.isEmpty())
    }
}
