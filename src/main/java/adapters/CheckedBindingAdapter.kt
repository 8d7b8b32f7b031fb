/*
 * Hands a compound button's checked state and its change listeners to the data-binding library's
 * CompoundButtonBindingAdapter, so bindings can set the state and hear it change back.
 */
package adapters

import android.widget.CompoundButton
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.CompoundButtonBindingAdapter

/** Checked state of switches, check boxes and radio buttons, both ways. */
object CheckedBindingAdapter {

    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) = CompoundButtonBindingAdapter.setChecked(view, checked)

    /**
     * The plain listener gets each change, and checkedAttrChanged lets a two-way binding read the
     * new state.
     */
    @JvmStatic
    fun setListeners(
        view: CompoundButton,
        listener: CompoundButton.OnCheckedChangeListener?,
        checkedAttrChanged: InverseBindingListener?,
    ) = CompoundButtonBindingAdapter.setListeners(view, listener, checkedAttrChanged)
}
