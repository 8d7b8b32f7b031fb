package pt.bravitra.app.presentation.shoppinglist

import android.content.Intent
import androidx.activity.ComponentActivity

internal fun ComponentActivity.openShoppingList() {
    val intent = Intent(this, ShoppingListActivity::class.java).apply {
        // Brings an existing instance forward instead of stacking a second one.
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
    startActivity(intent)
}

/** The bottom bar's list entry: opens the shopping list from [activity]. */
@JvmName("openShoppingListFrom")
fun openShoppingList(activity: ComponentActivity) = activity.openShoppingList()
