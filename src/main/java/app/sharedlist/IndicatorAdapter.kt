/*
 * Gives a RecyclerView four fixed items and inflates an IndicatorRowBinding row for each. Binding
 * does nothing, so every row shows its layout just as inflated.
 */
package app.sharedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.BaseListAdapter
import app.databinding.IndicatorRowBinding
import indicator.Indicator

class IndicatorAdapter : BaseListAdapter(), Indicator {

    init {
        // These four values only set the row count, because bindHolder never reads them.
        items.addAll(listOf(1, 2, 3, 4))
    }

    fun bindHolder(holder: BaseBindingViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder {
        return IndicatorHolder(
            IndicatorRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BaseBindingViewHolder, position)
    }

    private class IndicatorHolder(binding: IndicatorRowBinding) :
        BaseBindingViewHolder(binding)
}
