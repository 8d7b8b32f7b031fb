/*
 * Shows FormFieldOption items as checkboxes and keeps the set of checked option keys inside the
 * adapter, starting from selectedIds. Binding sets each checkbox from that set. Toggling a box
 * updates the set and reports the option with CouponsManager.ADD or REMOVE to the optional
 * callback.
 */
package app.clubs.options

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FormFieldOptionItemBinding
import pt.bravitra.app.data.local.models.clubs.FormFieldOption
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter

class FormFieldOptionsAdapter(
    private val selectedIds: List<String>? = null,
    private val onSelectionChanged: ((FormFieldOption, CouponsManager) -> Unit)? = null,
) : ComparingListAdapter<FormFieldOption>({ old, new -> old == new }) {

    // This is a mutable copy, so duplicate ids collapse and checked keys survive when recycled
    // rows are bound again; a null selectedIds starts it empty.
    private val checkedKeys = selectedIds.orEmpty().toMutableSet()

    override fun onBindViewHolder(holder: BaseBindingViewHolder<FormFieldOptionItemBinding>, position: Int) {
        // Reads the item at bindingAdapterPosition and binds nothing when there is none.
        getItemOrNull(holder.bindingAdapterPosition)?.let { option ->
            holder.binding.checkBox.setOnCheckedChangeListener(null)
            holder.binding.checkBox.text = option.value
            // The old listener was cleared first, so setting isChecked on a recycled view does not
            // fire the previous row's listener and change its key.
            holder.binding.checkBox.isChecked = checkedKeys.contains(option.key)
            holder.binding.checkBox.setOnCheckedChangeListener { _, value ->
                if (value) {
                    checkedKeys.add(option.key)
                    // The callback is optional; when it is null, only checkedKeys changes.
                    onSelectionChanged?.invoke(option, CouponsManager.ADD)
                } else {
                    checkedKeys.remove(option.key)
                    onSelectionChanged?.invoke(option, CouponsManager.REMOVE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<FormFieldOptionItemBinding> {
        val binding = FormFieldOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormFieldOptionViewHolder(binding)
    }
}

private class FormFieldOptionViewHolder(binding: FormFieldOptionItemBinding) : BaseBindingViewHolder<FormFieldOptionItemBinding>(binding)
