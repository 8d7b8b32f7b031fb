/*
 * Calls prepare on the item list, then passes the emptiness flag to showHolders on each update, so
 * placeholder holders follow the empty state.
 */
package pt.bravitra.app.presentation.shoppinglist

import app.databinding.ShoppingListBinding
import views.prepare

class PlaceholderVisibilityLambda(private val binding: ShoppingListBinding) : (Boolean) -> Unit {

    override fun invoke(isItemListEmpty: Boolean) = updatePlaceholder(isItemListEmpty)

    private fun updatePlaceholder(isItemListEmpty: Boolean) {
        binding.itemList.prepare()
        binding.itemList.showHolders(isItemListEmpty)
    }
}
