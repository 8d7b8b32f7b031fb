/*
 * Shows form field options as plain text rows. Each row inflates a text item binding, and equal
 * items count as unchanged when lists are compared.
 */
package app.clubs.options2

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import pt.bravitra.app.data.local.models.clubs.FormFieldOption

class TextOptionAdapter : ComparingListAdapter(
    { old, new -> old == new }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindText(holder as BaseBindingViewHolder, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    // The item is looked up by bindingAdapterPosition rather than the passed position. Nothing is
    // written when the lookup gives null, so the row keeps whatever text it last showed.
    fun bindText(holder: BaseBindingViewHolder, position: Int) {
        (getItemOrNull(holder.bindingAdapterPosition) as FormFieldOption?)?.let { wineOption ->
            (holder.binding as TextItemBinding).textView.text = wineOption.value
        }
    }
}
