/*
 * Reloads the shopping list through the activity's view model, suspending until done.
 */
package pt.bravitra.app.presentation.shoppinglist

suspend fun refreshListFromActivitySuspend(activity: ShoppingListActivity) {
    val viewModel = activity.viewModel
    refreshListSuspend(viewModel)
}
