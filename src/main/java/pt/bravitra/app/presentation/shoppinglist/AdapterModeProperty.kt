package pt.bravitra.app.presentation.shoppinglist

import android.transition.TransitionManager
import keyboard.closeKeyboard
import keyboard.isKeyboardOpen
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AdapterModeProperty(
    initialValue: Boolean,
    private val activity: ShoppingListActivity
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val isAdapterModeActive = newValue
        // Passing null detaches the touch helper, so items are not draggable outside adapter mode.
        activity.itemTouchHelper.attachToRecyclerView(if (isAdapterModeActive) activity.shoppingListBinding.itemList else null)
        // The adapter may not be created yet
        activity.shoppingListAdapter?.setAdapterModeActive(isAdapterModeActive)
        // Animates the layout changes that follow in the root layout.
        TransitionManager.beginDelayedTransition(activity.rootLayout)

        activity.viewModel.shoppingListItems.observe(activity, ShoppingListItemsLambda(activity, isAdapterModeActive))
        if (!isAdapterModeActive && activity.isKeyboardOpen()) {
            activity.closeKeyboard()
        }
        // This runs only when adapter mode is turned off.
        if (!isAdapterModeActive) {
            activity.onAdapterModeDisabled.invoke(Unit)
        }
    }
}
