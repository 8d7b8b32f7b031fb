/*
 * Lists the user's take-away orders through the comparing list adapter, which treats two items as
 * the same row when their order ids match. Each row binds its order directly and passes it to
 * onClick when tapped.
 */
package orderlist

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TakeAwayOrderBinding
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder

/** The rows of the user's take-away orders, one an order id; tapping one hands it to [onClick]. */
class TakeAwayOrderAdapter(private val onClick: (TakeAwayOrder) -> Unit) :
    ComparingListAdapter({ old, new -> (old as TakeAwayOrder).orderId == (new as TakeAwayOrder).orderId }) {

    private class Holder(val orderBinding: TakeAwayOrderBinding) : BaseBindingViewHolder(orderBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(TakeAwayOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Items are held untyped, so each one is cast; an item that is not a TakeAwayOrder throws
         * here.
         */
        val order = items[position] as TakeAwayOrder
        (holder as Holder).orderBinding.setOrder(order)
        holder.orderBinding.executePendingBindings()
        holder.itemView.setOnClickListener { onClick(order) }
    }
}
