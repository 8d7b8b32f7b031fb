package adapters

import android.widget.CompoundButton

/** Checked state of a row's switch. */
object CheckedBindings {

    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) = CheckedBindingAdapter.setChecked(view, checked)
}
