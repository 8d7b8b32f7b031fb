package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.intDpToPx

/**
 * [RecyclerView.ItemDecoration] that allow to define spaces between items lists
 *
 * @param leftSpacing space between items start limit of the ui panel
 * @param topSpacing space between items top limit of the ui panel
 * @param rightSpacing space between items end limit of the ui panel
 * @param bottomSpacing space between items bottom limit of the ui panel
 * @param includeFirstEdge when false, the first item also gets the leading spacing
 * @param includeLastEdge when true, the last item gets no trailing spacing
 */
open class OrientedSpacingDecoration(
    private val leftSpacing: Int,
    private val topSpacing: Int = intDpToPx(0),
    private val rightSpacing: Int = leftSpacing,
    private val bottomSpacing: Int = topSpacing,
    private val includeFirstEdge: Boolean = true,
    private val includeLastEdge: Boolean = true,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Vertical lists always get side spacing. Leading (top) spacing goes only on adapter
        // position 0, and only when includeFirstEdge is false.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = leftSpacing
            outRect.right = rightSpacing

            if (!includeFirstEdge) {
                // A view being removed can report -1, which never matches 0.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = topSpacing
                }
            }

            if (parent.adapter != null) {
                // Trailing spacing is dropped only for the last item when includeLastEdge is true.
                // With 5 items, position 4 gets none. With no adapter, no item gets trailing
                // spacing.
                if (!includeLastEdge || parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                    outRect.bottom = bottomSpacing
                }
            }
        } else {
            // Horizontal lists mirror the vertical case: top and bottom are always set, and left
            // and right follow the edge flags.
            outRect.top = topSpacing
            outRect.bottom = bottomSpacing

            if (!includeFirstEdge) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = leftSpacing
                }
            }

            if (parent.adapter != null) {
                if (!includeLastEdge || parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                    outRect.right = rightSpacing
                }
            }
        }
    }
}
