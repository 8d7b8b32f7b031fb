/*
 * Forwards a confirmed dialog result to the view model; a declined result is ignored.
 */
package pt.bravitra.app.presentation.shoppinglist

import dialog.ConfirmationDialog

class ConfirmCallback(private val activity: ShoppingListActivity) : ConfirmationDialog.Listener {
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            activity.viewModel.onConfirmed()
        }
    }
}
