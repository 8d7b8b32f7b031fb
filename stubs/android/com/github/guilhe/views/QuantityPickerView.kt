// Stands in for QuantityPickerView of com.github.guilhe's views library, which no registry serves:
// a "−  value  +" row that steps a quantity within its bounds and tells its listener.
package com.github.guilhe.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class QuantityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ActionListener {
        /** The user stepped the quantity to [value]. */
        fun onValueChanged(view: QuantityPickerView, value: Int)

        /** Whether the quantity now stands at its lower bound. */
        fun onMinReached(reached: Boolean)

        /** Whether the quantity now stands at its upper bound. */
        fun onMaxReached(reached: Boolean)
    }

    private val min = 0
    private val max = Int.MAX_VALUE
    private var value = min
    private var listener: ActionListener? = null

    private val minusView = button("−") { step(-1) }
    private val valueView = TextView(context).apply { gravity = Gravity.CENTER }
    private val plusView = button("+") { step(1) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusView)
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plusView)
        show()
    }

    fun setActionListener(listener: ActionListener?) {
        this.listener = listener
    }

    /** Shows [value], kept within the bounds, without telling the listener. */
    fun setValue(value: Int) {
        this.value = value.coerceIn(min, max)
        show()
    }

    private fun step(delta: Int) {
        val next = (value.toLong() + delta).coerceIn(min.toLong(), max.toLong()).toInt()
        if (next == value) return
        value = next
        show()
        listener?.run {
            onValueChanged(this@QuantityPickerView, value)
            onMinReached(value == min)
            onMaxReached(value == max)
        }
    }

    private fun show() {
        valueView.text = value.toString()
        minusView.isEnabled = value > min
        plusView.isEnabled = value < max
    }

    private fun button(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        minimumWidth = (40 * resources.displayMetrics.density).toInt()
        setOnClickListener { onClick() }
    }
}
