/*
 * Shows a fixed number of placeholder rows. Each row inflates the empty layout, and nothing is
 * bound to it.
 */
package ui.catalog

import adapters.BaseBindingViewHolder
import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyLayoutBinding
import androidx.recyclerview.widget.RecyclerView

class QuantityAdapter :
    BaseListAdapter() {

    private class BindingViewHolder(binding: EmptyLayoutBinding) :
        BaseBindingViewHolder(binding)

    init {
        /**
         * The four values only set the row count to four. This adapter never reads the values
         * themselves.
         */
        items.addAll(listOf(1, 2, 3, 4))
    }

    /**
     * The layout is inflated with attachToParent false, because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            EmptyLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind
    }
}
