/*
 * Opens the shopping lists screen through the launcher, using an explicit intent built from the
 * given activity.
 */
package pt.bravitra.app.presentation.shoppinglist.mylists

import android.app.Activity
import android.content.Intent
import launcher.ActivityLauncher

fun ActivityLauncher.startShoppingLists(context: Activity) {
    launch(Intent(context, ShoppingListsActivity::class.java))
}
