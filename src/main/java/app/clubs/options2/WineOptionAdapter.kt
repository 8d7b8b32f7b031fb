/*
 * Shows form field options as checkboxes and tracks which option keys are checked. The checked
 * state lives in the adapter, not in the views, so each bind redraws a recycled row from it. Each
 * user toggle updates the set and then reports ADD or REMOVE to the optional callback.
 */
package app.clubs.options2

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import ixdatix.IxdaTixAction as OptionAction
import app.databinding.CheckboxItemBinding
import pt.bravitra.app.data.local.models.clubs.FormFieldOption

class WineOptionAdapter(
    private val options: List<String>? = null,
    private val onOptionChanged: ((FormFieldOption, OptionAction) -> Unit)? = null,
) : ComparingListAdapter(
    { old, new -> old == new }
) {
    // The set is filled once from the constructor list: duplicates collapse and a null list starts
    // it empty. Later toggles are kept only here.
    private val checkedKeys = options.orEmpty().toMutableSet()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCheckbox(holder as BaseBindingViewHolder, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckboxViewHolder(binding)
    }


    // The listener is cleared before isChecked is set. Without that, restoring a recycled row
    // would fire the previous option's listener and send a false ADD or REMOVE.
    fun bindCheckbox(holder: BaseBindingViewHolder, position: Int) {
        (getItemOrNull(holder.bindingAdapterPosition) as FormFieldOption?)?.let { wineOption ->
            (holder.binding as CheckboxItemBinding).checkBox.setOnCheckedChangeListener(null)
            (holder.binding as CheckboxItemBinding).checkBox.text = wineOption.value
            (holder.binding as CheckboxItemBinding).checkBox.isChecked = checkedKeys.contains(wineOption.key)
            (holder.binding as CheckboxItemBinding).checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) checkedKeys.add(wineOption.key) else checkedKeys.remove(wineOption.key)
                handleCheckChanged(this@WineOptionAdapter, wineOption, buttonView, isChecked)
            }
        }
    }


    private fun handleCheckChanged(
        self: WineOptionAdapter,
        wineOption: FormFieldOption,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // With no callback this does nothing, and the key set has already been updated by the
        // listener.
        if (isChecked) {
            self.onOptionChanged?.invoke(wineOption, OptionAction.ADD)
        } else this.onOptionChanged?.invoke(wineOption, OptionAction.REMOVE)
    }
}
