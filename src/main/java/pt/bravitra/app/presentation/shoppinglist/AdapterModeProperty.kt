/*
 * Acts on every assignment to the delegated adapter mode flag, whether or not the value changed:
 * afterChange updates the activity's touch helper, adapter, layout transition, items observer and
 * keyboard in turn. observeItems can also be called on its own, and it keeps one items observer by
 * dropping the last one first.
 */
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
    private var itemsObserver: ShoppingListItemsLambda? = null

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val isAdapterModeActive = newValue
        // Passing null detaches the touch helper, so item touch handling is on only while the mode
        // is active.
        activity.itemTouchHelper.attachToRecyclerView(if (isAdapterModeActive) activity.shoppingListBinding.itemList else null)
        // The adapter may not be created yet
        activity.shoppingListAdapter?.setAdapterModeActive(isAdapterModeActive)
        // Begins a delayed transition so the layout changes that follow are animated.
        TransitionManager.beginDelayedTransition(activity.rootLayout)

        observeItems(isAdapterModeActive)
        if (!isAdapterModeActive && activity.isKeyboardOpen()) {
            activity.closeKeyboard()
        }
        if (!isAdapterModeActive) {
            activity.onAdapterModeDisabled.invoke(Unit)
        }
    }

    /** Observes the items for [isAdapterModeActive] in place of the observer of the mode before. */
    fun observeItems(isAdapterModeActive: Boolean) {
        // Without this removal, each mode change would leave the old observer registered, and both
        // would handle updates.
        itemsObserver?.let { activity.viewModel.shoppingListItems.removeObserver(it) }
        val observer = ShoppingListItemsLambda(activity, isAdapterModeActive)
        itemsObserver = observer
        activity.viewModel.shoppingListItems.observe(activity, observer)
    }
}
