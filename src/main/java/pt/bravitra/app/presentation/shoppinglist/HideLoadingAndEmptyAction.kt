/*
 * Turns off the loading state and then the empty state.
 */
package pt.bravitra.app.presentation.shoppinglist

class HideLoadingAndEmptyAction(private val activity: ShoppingListActivity) : () -> Unit {
    override fun invoke() {
        activity.setLoading(false)
        activity.setEmptyState(false)
    }
}
