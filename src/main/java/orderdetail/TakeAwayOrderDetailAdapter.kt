/*
 * Opens a take-away order's detail screen and lists that screen's checkout rows. The launcher
 * wraps the order in TakeAwayFlowData under the EXTRA_FOR_FLOW_DATA extra. The adapter reads the
 * LiveData's current list when it counts and binds rows but does not observe it, so rows refresh
 * only when the adapter is notified. Each row rebuilds a TakeAwayOrder from a checkout, and its
 * end icon becomes a cancel button that runs the shared callback.
 */
package orderdetail

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TakeAwayOrderBinding
import app.di2.Drawables
import app.di2.StringRes
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import pt.bravitra.app.presentation.takeaway.orders.detail.TakeAwayOrderDetailActivity

/** Opens the order's detail, with the order as its flow data. */
fun Activity.startTakeAwayOrderDetail(order: TakeAwayOrder) {
    startActivity(Intent(this, TakeAwayOrderDetailActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", TakeAwayFlowData(order)))
}

/**
 * The order's rows: where and when it is picked up, and its total; the row's end icon cancels it
 * through [callback].
 */
class TakeAwayOrderDetailAdapter(
    private val items: LiveData<List<TakeAwayCheckout>>,
    private val callback: () -> Unit,
) : RecyclerView.Adapter<TakeAwayOrderDetailAdapter.Holder>() {

    class Holder(val binding: TakeAwayOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as empty, so there are 0 rows before the LiveData has a value.
     */
    override fun getItemCount() = items.value.orEmpty().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TakeAwayOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items.value.orEmpty()[position]
        // The last field joins the date label, hour label and total price, e.g. "Fri 18:30 ·
        // 12.40".
        holder.binding.setOrder(
            TakeAwayOrder(
                item.orderId, item.storeName, item.storeAddress, item.pickUpDate, item.productCount,
                "${item.pickUpDateLabel} ${item.pickUpHourLabel} · ${item.totalPrice}",
            ),
        )
        // Applies the binding now, so the row shows this order before it is drawn rather than on a
        // later frame.
        holder.binding.executePendingBindings()
        // The row's end icon is its cancel button.
        holder.binding.rightImage.setImageResource(Drawables.close)
        holder.binding.rightImage.contentDescription = holder.itemView.context.getString(StringRes.cancel)
        // Every row's icon runs the same callback, which is not told which row was tapped.
        holder.binding.rightImage.setOnClickListener { callback() }
    }
}
