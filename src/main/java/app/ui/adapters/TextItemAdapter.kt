/*
 * Lists plain strings and passes the tapped string to the constructor callback. Each view is
 * inflated from ImageTextBindingBase and wrapped in a TextItemViewHolder. Binding casts the
 * holder's binding back to that type. List items are compared with string equality.
 */
package app.ui.adapters

import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ImageTextBindingBase

class TextItemAdapter(private val action: (text: String) -> Unit) :
    ComparingListAdapter<String>(TextItemComparator::areTextsEqual) {

    private fun handleItemClick(text: String, view: View) {
        action(text)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder, position: Int) {

        // The item is found through holder.j(), not position; a null item leaves the recycled view
        // unchanged.
        val item = getItemOrNull(holder.j())
        item?.let { text ->
            with(holder.getBinding() as ImageTextBindingBase) {
                // The this prefix is needed because the lambda parameter named text shadows the
                // binding's text view.
                this.text.text = text
                // The listener sits on the whole layout, so a tap anywhere on the row counts, not
                // just on the text.
                layout.setOnClickListener {
                    handleItemClick(text, it)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder {
        val inflater = ImageTextBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextItemViewHolder(inflater)
    }

    private object TextItemComparator {
        fun areTextsEqual(a: String, b: String) = a == b
    }
}
