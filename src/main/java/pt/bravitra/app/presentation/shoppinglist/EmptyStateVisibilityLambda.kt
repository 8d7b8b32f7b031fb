/*
 * Receives an emptiness flag but sets the title's visibility from the view model's adapter mode:
 * gone while the mode is active, visible otherwise.
 */
package pt.bravitra.app.presentation.shoppinglist

import android.view.View
import app.databinding.ShoppingListBinding

class EmptyStateVisibilityLambda(
    private val viewModel: ShoppingListViewModel,
    private val binding: ShoppingListBinding
) : (Boolean) -> Unit {

    override fun invoke(isEmpty: Boolean) = updateEmptyState(isEmpty)

    private fun updateEmptyState(isEmpty: Boolean) {
        // The !! throws if the mode value is still null, so it must be set before this runs.
        val isAdapterModeActive = viewModel.adapterModeActive.value!!
        binding.titleView.visibility = if (isAdapterModeActive) View.GONE else View.VISIBLE
    }
}
