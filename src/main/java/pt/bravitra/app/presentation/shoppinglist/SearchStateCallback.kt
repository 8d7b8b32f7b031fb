/*
 * Refreshes the activity's search views on each search expand or collapse, using the stored focus
 * flag and current checked state.
 */
package pt.bravitra.app.presentation.shoppinglist

private class SearchStateCallback(private val activity: ShoppingListActivity, private val isFocused: Boolean) :
    Function1<Boolean, Unit> {

    override fun invoke(isSearchExpanded: Boolean) {
        val isChecked = activity.viewModel.isChecked()
        activity.updateSearchViews(isFocused, isChecked, isSearchExpanded)
    }
}
