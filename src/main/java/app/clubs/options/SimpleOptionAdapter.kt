package app.clubs.options

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.SimpleOptionItemBinding
import pt.bravitra.app.data.local.models.clubs.FormFieldOption

/**
 * Lists FormFieldOption items as plain text labels showing each option's value, with no selection
 * state or callbacks. Items count as unchanged when they are equal.
 */
class SimpleOptionAdapter : ComparingListAdapter<FormFieldOption>({ old, new -> old == new }) {

    override fun onBindViewHolder(holder: BaseBindingViewHolder<SimpleOptionItemBinding>, position: Int) {
        // Reads the item at bindingAdapterPosition; when there is no item, the label keeps
        // whatever text it had before.
        getItemOrNull(holder.bindingAdapterPosition)?.let { option ->
            holder.binding.label.text = option.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<SimpleOptionItemBinding> {
        val binding = SimpleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleOptionViewHolder(binding)
    }
}

private class SimpleOptionViewHolder(binding: SimpleOptionItemBinding) : BaseBindingViewHolder<SimpleOptionItemBinding>(binding)
