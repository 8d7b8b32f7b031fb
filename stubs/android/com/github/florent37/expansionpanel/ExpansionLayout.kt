// Stands in for ExpansionLayout of com.github.florent37's expansionpanel library, which no registry
// serves: a container that shows its content while expanded and hides it while collapsed.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpansionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Starts expanded, so the content shows until something collapses it. */
    var isExpanded = true
        set(value) {
            field = value
            for (i in 0 until childCount) getChildAt(i).visibility = if (value) VISIBLE else GONE
        }

    fun toggle() {
        isExpanded = !isExpanded
    }
}
