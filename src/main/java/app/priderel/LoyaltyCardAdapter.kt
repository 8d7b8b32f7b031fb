/*
 * Shows loyalty card association requests as list rows, each bound to a LoyaltyCardRequest built
 * from the item's id, requester name and phone number. The submit and cancel buttons pass the
 * row's item to onClick with true or false. List updates compare items by equality.
 */
package app.priderel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.LoyaltyCardRequestBinding
import pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation

internal class LoyaltyCardAdapter(
    private val onClick: (item: LoyaltyCardAssociation, primarySelected: Boolean) -> Unit
) : ComparingListAdapter(
    { old, new -> old == new }
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only holds because onCreateViewHolder returns an AssociationViewHolder for
        // every view type.
        val binding = (holder as AssociationViewHolder).binding as LoyaltyCardRequestBinding
        (getItemOrNull(holder.adapterPosition) as LoyaltyCardAssociation?)?.let { item ->
            binding.setRequest(LoyaltyCardRequest(item.id, item.requesterName, item.requesterPhoneNumber))

            // Listeners look up the item by adapterPosition at click time, so a moved row reports
            // its current item and a removed row (no item at that position) reports nothing.
            binding.submitButton.setOnClickListener {
                (getItemOrNull(holder.adapterPosition) as LoyaltyCardAssociation?)?.let { onClick(it, true) }
            }
            binding.cancelButton.setOnClickListener {
                (getItemOrNull(holder.adapterPosition) as LoyaltyCardAssociation?)?.let { onClick(it, false) }
            }
        }
    }

    // The row is inflated without being attached to the parent, because RecyclerView adds it
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoyaltyCardRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(
            ::AssociationViewHolder
        )

    private class AssociationViewHolder(binding: LoyaltyCardRequestBinding) :
        BaseBindingViewHolder(binding)
}
