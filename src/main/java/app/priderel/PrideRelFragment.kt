/*
 * Base fragment that lists the view model's loyalty card associations and forwards each row's
 * submit or cancel choice to viewModel.onSelectionChanged. The adapter is built once at
 * construction, attached in onStart and filled from LiveData observed in bindViewModel.
 */
package app.priderel

import androidx.lifecycle.lifecycleScope
import app.databinding.PrideRelBinding
import app.di2.LayoutResources
import app.navigation.screens.BaseFragment
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import tabs.LoadingViewModel

abstract class PrideRelFragment<ViewModel : LoadingViewModel> :
    BaseFragment<PrideRelBinding, ViewModel>() {
    private val adapter: LoyaltyCardAdapter

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the same adapter and its items are reattached after the
        // fragment comes back.
        binding.recyclerView.adapter = adapter
    }

    override val layoutId: Int
        get() {
            return LayoutResources.prideRel
        }

    private fun createAdapter(): LoyaltyCardAdapter {
        return LoyaltyCardAdapter { listItem: LoyaltyCardAssociation,
                                    primarySelected: Boolean ->
            viewModel.onSelectionChanged(
                listItem,
                primarySelected
            )
        }
    }

    override fun bindViewModel(binding: PrideRelBinding, viewModel: ViewModel) {
        // Each emission launches updateItems in lifecycleScope, observed with the fragment as
        // lifecycle owner.
        viewModel.getAssociations()
            .observe(this) { lifecycleScope.launch { adapter.updateItems(it) } }
    }

    init {
        // The click lambda reads viewModel only when a row button is pressed, not while the
        // adapter is being built here.
        adapter = createAdapter()
    }
}
