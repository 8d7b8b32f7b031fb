/*
 * On confirmation, shows loading before asking the view model to dismiss; a declined result
 * changes nothing.
 */
package pt.bravitra.app.presentation.shoppinglist

import dialog.ConfirmationDialog

class DismissCallback(private val activity: ShoppingListActivity) : ConfirmationDialog.Listener {
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            activity.setLoading(true)
            activity.viewModel.onDismissConfirmed()
        }
    }
}
