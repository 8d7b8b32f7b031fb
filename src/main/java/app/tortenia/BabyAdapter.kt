/*
 * Shows club babies in a RecyclerView: each row inflates a ClubBabyBinding, binds the baby found
 * at the holder's current position, and reports edit taps through the action callback.
 */
package app.tortenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.ClubBabyBinding
import pt.bravitra.app.data.local.models.clubs.ClubBaby

class BabyAdapter(
  private val action: (ClubBaby, ItemAction) -> Unit
) : ComparingListAdapter({ oldItem, newItem -> oldItem == newItem }) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ClubBabyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BabyViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as BaseBindingViewHolder
    // If the lookup yields null, binding stops with no data or listeners set; the click handlers
    // below look the item up again when tapped and report EDIT from both the edit view and the
    // details layout.
    val baby = getItemOrNull(holder.bindingAdapterPosition) as ClubBaby? ?: return
    (holder.binding as ClubBabyBinding).clubBaby = baby
    (holder.binding as ClubBabyBinding).editView.setOnClickListener { (getItemOrNull(holder.bindingAdapterPosition) as ClubBaby?)?.let { action(it, ItemAction.EDIT) } }
    (holder.binding as ClubBabyBinding).detailsLayout.setOnClickListener { (getItemOrNull(holder.bindingAdapterPosition) as ClubBaby?)?.let { action(it, ItemAction.EDIT) } }
  }
}
