/*
 * Handles an event by showing the confirmation dialog if the view model requires confirmation, and
 * otherwise lets it proceed at once.
 */
package pt.bravitra.app.presentation.shoppinglist

class ShowDialogLambda(
    private val viewModel: ShoppingListViewModel,
    private val activity: ShoppingListActivity
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) = showOrRefresh(unit)

    private fun showOrRefresh(unit: Unit) {
        if (viewModel.requiresConfirmation()) {
            activity.confirmationDialog.show()
        } else {
            viewModel.proceed()
        }
    }
}
