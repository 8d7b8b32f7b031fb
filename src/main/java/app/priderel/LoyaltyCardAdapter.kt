package app.priderel

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.LoyaltyCardItemBinding
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation

/**
 * Two items count as the same only when they are equal.
 */
internal class LoyaltyCardAdapter(
    private val onClick: (item: LoyaltyCardAssociation, primarySelected: Boolean) -> Unit
) : ComparingListAdapter<LoyaltyCardAssociation, BaseBindingViewHolder<LoyaltyCardItemBinding>>(
    { old, new -> old == new }
) {

    override fun onBindViewHolder(holder: BaseBindingViewHolder<LoyaltyCardItemBinding>, position: Int) {
        // The position is read from the holder at bind and at click time instead of being
        // captured, so a click after the list shifts reaches the current item. A null item skips
        // binding or drops the click.
        getItemOrNull(holder.adapterPosition)?.let { item ->
            holder.binding.bind(item)

            holder.binding.primaryButton.setOnClickListener {
                getItemOrNull(holder.adapterPosition)?.let { onClick(it, true) }
            }
            holder.binding.secondaryButton.setOnClickListener {
                getItemOrNull(holder.adapterPosition)?.let { onClick(it, false) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<LoyaltyCardItemBinding> =
        LoyaltyCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(
            ::AssociationViewHolder
        )

    private class AssociationViewHolder(binding: LoyaltyCardItemBinding) :
        BaseBindingViewHolder<LoyaltyCardItemBinding>(binding)
}
