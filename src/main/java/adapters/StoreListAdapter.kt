/*
 * Binds stores to rows and keeps one selected store. Tapping a row's radio button sets
 * selectedStore, and the setter redraws every row so that only the matching radio stays checked. A
 * tap anywhere else on the row goes to onClick. Rows count as the same item when the stores are
 * equal.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoreDataBindingBase
import app.di2.LayoutResources
import pt.bravitra.app.data.remote.models.response.Store

/** The rows of a store list: a tap opens the store through [onClick], its radio button selects it. */
class StoreListAdapter(private val onClick: (Store) -> Unit) : ComparingListAdapter({ old, new -> old == new }) {

    /** The store the list's button acts on. */
    var selectedStore: Store? = null
        set(value) {
            field = value
            // A new selection changes two rows, the old one and the new one, so the whole list is
            // redrawn.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutResources.VIEW_ROW_FOR_STORE_LIST_ITEM, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position without a Store item binds nothing.
        val store = getItemOrNull(position) as? Store ?: return
        ((holder as Holder).binding as StoreDataBindingBase).apply {
            setStore(store)
            // Set on every bind because holders are reused, so a recycled row cannot keep an
            // earlier store's check.
            selectedRadio.isChecked = store == selectedStore
            selectedRadio.setOnClickListener { selectedStore = store }
            root.setOnClickListener { onClick(store) }
            // Applies the bound store at once, so a reused row never shows the previous store for
            // a frame.
            executePendingBindings()
        }
    }

    private class Holder(binding: StoreDataBindingBase) : BaseBindingViewHolder(binding)
}
