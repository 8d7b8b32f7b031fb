/*
 * Builds intents that open ProductDetailActivity, carrying either a whole CatalogProduct with a
 * trade flag or only a product id. Every start helper below goes through these two builders.
 */
package pt.bravitra.app.presentation.common.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.data.local.models.products.CatalogProduct

fun createProductIntent(context: Context, product: CatalogProduct, isTrade: Boolean = false): Intent {
    return Intent(context, ProductDetailActivity::class.java).apply {
        // The flag is always written, even when callers omit it and it defaults to false.
        putExtra("EXTRA_FOR_TRADE", isTrade)
        putExtra("EXTRA_FOR_PRODUCT", product)
    }
}

fun createProductIdIntent(context: Context, productId: String): Intent {
    return Intent(context, ProductDetailActivity::class.java).apply {
        // This intent carries only the id and no trade flag.
        putExtra("EXTRA_FOR_PRODUCT_ID", productId)
    }
}

fun androidx.appcompat.app.AppCompatActivity.startProductDetail(product: CatalogProduct, isTrade: Boolean = false) {
    // Builds the same intent as launchProductDetail, only for an AppCompatActivity receiver.
    startActivity(createProductIntent(this, product, isTrade))
}

fun Activity.launchProductDetail(product: CatalogProduct, isTrade: Boolean = false) {
    startActivity(createProductIntent(this, product, isTrade))
}

/** The product detail as the app's navigation and the detail screens open it. */
object ProductDetailLauncher {
    fun createIntent(context: Context, productId: String): Intent = createProductIdIntent(context, productId)

    /** Opens the product's detail for a result, which [launcher] hands to the screen that opened it. */
    fun launch(launcher: ActivityResultLauncher<Intent>, context: Context, product: CatalogProduct, isForTrade: Boolean = false) {
        // This sends the full product and trade flag, while createIntent sends just an id.
        launcher.launch(createProductIntent(context, product, isForTrade))
    }
}
