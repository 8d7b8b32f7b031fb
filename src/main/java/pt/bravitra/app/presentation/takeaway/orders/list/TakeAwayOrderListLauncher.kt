package pt.bravitra.app.presentation.takeaway.orders.list

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Passes no extras; the list loads its own orders on resume.
 */
fun AppCompatActivity.startTakeAwayOrderList() {
    startActivity(Intent(this, TakeAwayOrderListActivity::class.java))
}

/** The take-away tab's way to the user's orders. */
fun openOrdersList(activity: AppCompatActivity) = activity.startTakeAwayOrderList()
