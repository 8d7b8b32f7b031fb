/*
 * Fills a list with three placeholder rows, inflated from the shopping-list placeholder layout,
 * while the lists load; nothing is bound to them.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.di2.LayoutResources

/** Three placeholder rows that stand for the lists while they load. */
class ShoppingListsHoldersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutResources.VIEW_PLACEHOLDER_FOR_SHOPPING_LIST, parent, false))

    /**
     * A placeholder shows no data, so binding has nothing to do.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * Fixed at three, whatever the number of lists.
     */
    override fun getItemCount() = 3

    private class Holder(binding: ViewDataBinding) : BaseBindingViewHolder(binding)
}
