/*
 * Action that turns the activity's loading state off when invoked.
 */
package pt.bravitra.app.presentation.shoppinglist

class HideLoadingAction(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() = activity.setLoading(false)
}
