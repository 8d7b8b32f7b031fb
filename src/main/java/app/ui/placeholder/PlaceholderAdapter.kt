/*
 * Fills a list adapter with six fixed integer entries so it can show placeholder rows while
 * content loads; each row inflates the same simple item layout and binds no data.
 */
package app.ui.placeholder

import adapters.BaseBindingViewHolder
import adapters.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleItemBinding
import loading.LoadingPlaceholder

/**
 * Adapter showing six placeholder items
 */
class PlaceholderAdapter : BaseListAdapter(), LoadingPlaceholder {

    /**
     * Only the count is used here: binding ignores the values, so six entries mean six rows.
     */
    init {
        // add 6 items
        items.addAll(mutableListOf(1, 2, 3, 4, 5, 6))
    }

    private class PlaceholderViewHolder(binding: SimpleItemBinding) : BaseBindingViewHolder(binding)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // nothing to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceholderViewHolder(binding)
    }
}
