/*
 * Wraps the view model's cart lookup by id as a plain function value, which ProductFilterCollector
 * hands to withShoppingPrices.
 */
package app.home

import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct

/**
 * Function reference to HomeViewModel.getCartProduct.
 */
class CartProductReference(private val viewModel: HomeViewModel) : (String) -> ShoppingListProduct? {
    override fun invoke(idDB: String): ShoppingListProduct? {
        return viewModel.getCartProduct(idDB)
    }
}
