/*
 * Opens the keyboard and focuses the search input when adapter mode turns on, and closes the
 * keyboard when it turns off.
 */
package pt.bravitra.app.presentation.shoppinglist

import androidx.lifecycle.lifecycleScope
import app.databinding.ShoppingListBinding
import keyboard.closeKeyboard
import keyboard.isKeyboardOpen
import keyboard.openKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToggleKeyboardLambda(
    private val binding: ShoppingListBinding,
    private val activity: ShoppingListActivity
) : (Boolean) -> Unit {

    override fun invoke(isAdapterModeActive: Boolean) = toggleKeyboard(isAdapterModeActive)

    private fun toggleKeyboard(isAdapterModeActive: Boolean) {
        val editText = binding.searchInput
        if (isAdapterModeActive) {
            // The check avoids asking for a keyboard that is already open.
            if (!activity.isKeyboardOpen()) {
                activity.openKeyboard()
            }
            // Short wait so the keyboard is shown before focusing the input
            activity.lifecycleScope.launch {
                delay(50L)
                editText.requestFocus()
                // Puts the cursor after the last character; null text gives position 0.
                editText.setSelection(editText.text?.length ?: 0)
            }
        } else {
            activity.closeKeyboard()
        }
    }
}
