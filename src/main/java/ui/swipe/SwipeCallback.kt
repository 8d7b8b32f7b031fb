/*
 * Drives swipe handling for rows whose holders extend SwipeViewHolder. getMovementFlags enables
 * dragging and swiping only while a holder's swipeEnabled is true. onSwiped reports the row's
 * adapter position through the callback. While a row is drawn, the whole item view follows the
 * finger and the optional foreground view moves by a reduced offset.
 */
package ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeCallback(
    private val dragFlags: Int = 0,
    private val swipeFlags: Int = ItemTouchHelper.LEFT,
    private val onSwiped: ((viewHolder: RecyclerView.ViewHolder, direction: Int, data: Any?) -> Unit)? = null,
    private val thresholdFunction: ((dX: Float, dY: Float) -> Pair<Number, Number>)? = null
) : ItemTouchHelper.SimpleCallback(dragFlags, swipeFlags) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returns true without reordering anything. With the default dragFlags of 0, no drag
        // starts.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This cast throws for other holder types. getMovementFlags gives those holders no swipe
        // flags.
        viewHolder as SwipeViewHolder
        // The position is passed as the untyped data argument. bindingAdapterPosition is
        // RecyclerView.NO_POSITION if the holder is no longer bound.
        if (viewHolder.swipeEnabled) onSwiped?.invoke(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.let {
            // Only the item view is marked as selected. A null holder, which marks the end of a
            // selection, is ignored.
            getDefaultUIUtil().onSelected((viewHolder as SwipeViewHolder).getItemView())
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getDefaultUIUtil().clearView((viewHolder as SwipeViewHolder).getItemView())
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder !is SwipeViewHolder) return makeMovementFlags(0, 0)

        viewHolder.let {
            return makeMovementFlags(
                if (it.swipeEnabled) dragFlags else 0,
                if (it.swipeEnabled) swipeFlags else 0
            )
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The item view is drawn first at the full dX and dY.
        viewHolder as SwipeViewHolder
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            viewHolder.getItemView(),
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
        // Without a threshold function the foreground moves a seventh of the swipe distance
        viewHolder.getForegroundView()?.let {
            // thresholdFunction runs twice per frame, once for each coordinate. With no threshold
            // function, a swipe of -140 px draws the foreground at -20 px while the item view
            // moves the full -140.
            getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                it,
                thresholdFunction?.invoke(dX, dY)?.first?.toFloat() ?: dX / 7,
                thresholdFunction?.invoke(dX, dY)?.second?.toFloat() ?: dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
