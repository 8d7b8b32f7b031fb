/*
 * Suspends until the given view model has loaded the shopping list.
 */
package pt.bravitra.app.presentation.shoppinglist

suspend fun refreshListSuspend(viewModel: ShoppingListViewModel) {
    viewModel.loadShoppingList()
}
