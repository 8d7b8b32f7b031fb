/*
 * Lists card-sharing requests in a RecyclerView. submitInvites hands the list to the comparing
 * base adapter, which tells items apart by equality. Each row is inflated from the request layout,
 * and binding sets the request and wires the two buttons to the constructor callbacks.
 */
package loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseBindingViewHolder
import adapters.ComparingListAdapter
import app.databinding.LoyaltyCardRequestBinding
import pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest

/** The requests to share the user's card, each with its accept and decline buttons. */
class InvitesAdapter(
    private val acceptInvite: (LoyaltyCardRequest) -> Unit,
    private val rejectInvite: (LoyaltyCardRequest) -> Unit,
) : ComparingListAdapter({ old, new -> old == new }) {

    suspend fun submitInvites(invites: List<LoyaltyCardRequest>) = updateItems(invites)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InviteViewHolder(LoyaltyCardRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as InviteViewHolder).binding as LoyaltyCardRequestBinding
        // A row whose item is missing or is not a request is skipped without binding.
        val request = getItemOrNull(position) as? LoyaltyCardRequest ?: return
        binding.setRequest(request)
        // Listeners are set on every bind, so a recycled row acts on its current request rather
        // than an earlier one.
        binding.submitButton.setOnClickListener { acceptInvite(request) }
        binding.cancelButton.setOnClickListener { rejectInvite(request) }
    }

    private class InviteViewHolder(binding: LoyaltyCardRequestBinding) : BaseBindingViewHolder(binding)
}
