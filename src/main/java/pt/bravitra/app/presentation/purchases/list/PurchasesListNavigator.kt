package pt.bravitra.app.presentation.purchases.list

import android.app.Activity
import android.content.Intent
import events.NavigationDestination

/** Opens the purchase history; [slideOnTop] opens its receipts sliding on top of it. */
object PurchasesListNavigator {
    fun open(activity: Activity, slideOnTop: Boolean) {
        activity.startActivity(
            Intent(activity, PurchaseListActivity::class.java).putExtra(EXTRA_FOR_SLIDE_ON_TOP, slideOnTop)
        )
    }

    const val EXTRA_FOR_SLIDE_ON_TOP = "EXTRA_FOR_SLIDE_ON_TOP"
}

/** The receipt of a purchase of the list, with the Purchase as its data. */
object PurchaseDetailDestination : NavigationDestination
