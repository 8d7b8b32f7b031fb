/*
 * Provides a RecyclerView item decoration that draws a themed list divider between rows with side
 * insets and vertical spacing. Every dp value is converted to pixels once at construction, using
 * the system display density. The divider drawable is read from the context's theme.
 * getItemOffsets reserves a gap above each row, and onDraw paints the divider just below each
 * attached child, so the two must agree on the spacing and the divider height.
 */
package app.ui.decor

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * Draws the platform list divider under each row, inset from the sides, and reserves the divider's
 * height plus its spacing above every row except the first.
 */
class InsetDividerDecoration(
    context: Context,
    leftInsetDp: Int = 0,
    rightInsetDp: Int = 0,
    topSpacingDp: Int = 0,
    bottomSpacingDp: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val leftInset = leftInsetDp.dpToPx()
    private val rightInset = rightInsetDp.dpToPx()
    private val topSpacing = topSpacingDp.dpToPx()
    private val bottomSpacing = bottomSpacingDp.dpToPx()

    /**
     * This is null when the theme defines no listDivider, and then no offset is reserved and
     * nothing is drawn. The TypedArray is recycled right after index 0 is read.
     */
    private val divider: Drawable? =
        context.obtainStyledAttributes(DIVIDER_ATTRS)
            .run {
                getDrawable(0).also { recycle() }
            }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The first adapter row gets no gap above it. A view whose position is NO_POSITION (-1),
        // such as one being removed, still gets the gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            return
        }
        // For example, with a topSpacing of 8 px, a 1 px divider and a bottomSpacing of 8 px, the
        // row gets 17 px above it.
        outRect.top = divider?.let { topSpacing + it.intrinsicHeight + bottomSpacing } ?: 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftInset
        val right = parent.width - parent.paddingRight - rightInset
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts topSpacing below the child's bottom margin edge, which places it
            // inside the gap reserved above the next row.
            val top = child.bottom + params.bottomMargin + topSpacing
            // The bounds also cover bottomSpacing, so the drawable is stretched over that band
            // instead of leaving it empty.
            val bottom = top + (divider?.intrinsicHeight ?: 0) + bottomSpacing
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

    /**
     * ceil rounds up, so 3 dp at a density of 2.75 becomes 8.25 and then 9 px.
     */
    fun Int.dpToPx(): Int {
        val density = Resources.getSystem().displayMetrics.density
        return ceil(density * this).toInt()
    }

    companion object {
        const val DEFAULT_SPACING = 8

        private val DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
