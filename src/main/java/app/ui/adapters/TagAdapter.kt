/*
 * Shows tags as outlined buttons coloured from each tag's own colours and passes the tapped tag to
 * the constructor callback. Each view is inflated from CardButtonBindingBase and wrapped in a
 * TagViewHolder. Binding casts the holder's binding back to that type. List items are compared
 * with Tag equality.
 */
package app.ui.adapters

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CardButtonBindingBase
import app.ui.decoration.toColorStateList
import pt.bravitra.app.data.remote.models.response.Tag

class TagAdapter(private val action: (tag: Tag) -> Unit) :
    ComparingListAdapter<Tag>(TagComparator::areTagsEqual) {

    private fun handleTagClick(tag: Tag, view: View) {
        action(tag)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {

        // The item is found through holder.j() rather than the position argument; when no item
        // comes back, the button keeps whatever it showed before.
        val item = getItemOrNull(holder.j())
        item?.let { tag ->
            val colorStateList = tag.primaryColor.toColorStateList()
            // The cast holds only because onCreateViewHolder builds every holder from
            // CardButtonBindingBase.
            with(holder.getBinding() as CardButtonBindingBase) {
                button.setTextColor(colorStateList)
                button.strokeColor = colorStateList
                button.rippleColor = colorStateList
                // Text, stroke and ripple share the primary colour, while only the fill uses the
                // secondary one.
                button.backgroundTintList = tag.secondaryColor.toColorStateList()
                button.text = tag.name
                button.setOnClickListener { handleTagClick(tag, it) }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val inflater = CardButtonBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(inflater)
    }

    private object TagComparator {
        fun areTagsEqual(a: Tag, b: Tag) = a == b
    }
}
