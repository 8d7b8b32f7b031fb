/*
 * Binds a store's schedules into list rows and gives the first row its own font.
 * ComparingListAdapter is given plain equality for comparing items. Each row is inflated from
 * StoreScheduleBinding and filled in bindScheduleView. There, and again in the row's click
 * listener, items are looked up by the holder's current adapter position.
 */
package app.store.map

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.di2.FontResources
import app.databinding.StoreScheduleBinding
import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.stores.StoreSchedule

/**
 * A click on a row passes that row's StoreSchedule to onClick.
 */
internal class StoreScheduleAdapter(private val onClick: (StoreSchedule) -> Unit) :
    ComparingListAdapter({ old, new -> old == new }) {

    private class ScheduleViewHolder(binding: StoreScheduleBinding): BaseBindingViewHolder(binding)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseBindingViewHolder {
        val binding = StoreScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindScheduleView(holder as BaseBindingViewHolder, position)
    }

    // The item comes from bindingAdapterPosition, not the position argument; if getItemOrNull
    // returns null, the holder is left unchanged.
    fun bindScheduleView(viewHolder: BaseBindingViewHolder, position: Int) {
        (getItemOrNull(viewHolder.bindingAdapterPosition) as StoreSchedule?)?.let { storeSchedule ->
            (viewHolder.binding as StoreScheduleBinding).apply {
                setSchedule(storeSchedule)
                // The first row gets a distinct font
                hoursText.typeface = ResourcesCompat.getFont(
                    ResourcesProvider(viewHolder.context).context,
                    if (position == 0) FontResources.highlight else FontResources.normal
                )
                // Both text views use the same choice, so a row is fully highlighted or fully
                // normal; position 1, for example, gets FontResources.normal for both day and
                // hours.
                dayText.typeface = ResourcesCompat.getFont(
                    ResourcesProvider(viewHolder.context).context,
                    if (position == 0) FontResources.highlight else FontResources.normal
                )
                // The item is read again when the click happens, so after items shift the callback
                // gets the schedule now at that row; the !! throws if that position has no item.
                root.setOnClickListener {
                    onClick(getItemOrNull(viewHolder.bindingAdapterPosition)!! as StoreSchedule)
                }
            }
        }
    }
}
