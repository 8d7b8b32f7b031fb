/*
 * Lets any Intent result launcher start PurchaseProductsActivity from the given activity, with no
 * extras.
 */
package pt.bravitra.app.presentation.purchases.products

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<Intent>.startPurchaseProducts(context: Activity) {
    launch(Intent(context, PurchaseProductsActivity::class.java))
}
