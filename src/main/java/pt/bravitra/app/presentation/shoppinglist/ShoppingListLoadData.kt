/*
 * Suspending wrapper that runs the activity's loadData with the activity as its argument.
 */
package pt.bravitra.app.presentation.shoppinglist

internal suspend fun ShoppingListActivity.runLoadData() {

        this.loadData(this)

}
