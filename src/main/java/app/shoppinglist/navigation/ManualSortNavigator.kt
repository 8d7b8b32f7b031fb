/*
 * Starts the manual-sort shopping list screen through the ActivityLauncher, with no extras on the
 * intent.
 */
package app.shoppinglist.navigation

import android.app.Activity
import android.content.Intent
import launcher.ActivityLauncher
import pt.bravitra.app.presentation.shoppinglist.manualsort.ManualSortShoppingListActivity

fun ActivityLauncher.openManualSortShoppingList(context: Activity) {
    launch(Intent(context, ManualSortShoppingListActivity::class.java))
}
