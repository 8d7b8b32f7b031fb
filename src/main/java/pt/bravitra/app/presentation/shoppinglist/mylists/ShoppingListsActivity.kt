/*
 * Shows the shopping lists with placeholder holders, spacing and swipe handling, and forwards
 * clicks, swipes and the add menu item to ShoppingListsViewModel. The base class calls bindData
 * with the inflated binding. That call wires the layout and observes the view model's lists,
 * placeholderVisible and refreshEvent. A header offset between spacing and maxOffset is snapped to
 * maxOffset at setup, then animated toward spacing with an overshoot on each refresh event.
 */
package pt.bravitra.app.presentation.shoppinglist.mylists

import adapters.ShoppingListsAdapter
import adapters.ShoppingListsHoldersAdapter
import android.view.MenuItem
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.util.AnimationUtils
import app.navigation.screens.BaseViewModel
import app.databinding.ActivityShoppingListsBinding
import app.ui.decor.OrientedSpacingDecoration
import app.dimens.MediumDimens
import kotlinx.coroutines.launch
import resources.BoolResources
import app.di2.IdResources
import app.di2.LayoutResources
import resources.MenuResources
import app.di2.StringRes
import app.session.PinStore
import ui.swipe.SwipeCallback
import app.ui.util.dpToPx
import util.intDpToPx

class ShoppingListsActivity : ShoppingListsActivityBase() {

    override val layoutRes: Int get() = LayoutResources.activityShoppingLists
    override val menuResId: Int get() = MenuResources.shoppingLists
    override val menuItemListener: Toolbar.OnMenuItemClickListener
        get() = Toolbar.OnMenuItemClickListener { handleMenuItemClick(it) }
    override val titleResId: Int get() = StringRes.shoppingListsTitle
    override fun createStateHolder(): MediumDimens = MediumDimens()

    override val viewModel by viewModels<ShoppingListsViewModel>()
    protected lateinit var sessionManager: PinStore
    /**
     * Both casts assume the base class passes this screen's binding and view model; any other type
     * throws ClassCastException.
     */
    override fun bindData(binding: ViewDataBinding, viewModel: BaseViewModel) {
        this.setupBinding(
            binding as ActivityShoppingListsBinding,
            viewModel as ShoppingListsViewModel
        )
    }

    /**
     * Built on first use, which happens inside setupBinding, so viewModel.listItems is read only
     * once binding starts; choosing a list also sets RESULT_OK as the activity result.
     */
    private val adapter: ShoppingListsAdapter by lazy {
            ShoppingListsAdapter(
                items = viewModel.listItems,
                onListClicked = { list ->
                    viewModel.onListSelected(list.id)
                    setResult(RESULT_OK)
                }
            )
    }

    private fun handleMenuItemClick(item: MenuItem?): Boolean {
        // Returns true only for the add-list item; a null item or any other id returns false,
        // reporting the click as not handled.
        return when (item?.itemId) {
            IdResources.addList -> {
                viewModel.onAddListClicked()
                true
            }
            else -> false
        }
    }


    /**
     * Each swipe is forwarded inside lifecycleScope, so the view model call runs in this
     * activity's lifecycle; the position argument is cast to Int.
     */
    private val swipeHelper = ItemTouchHelper(SwipeCallback(onSwiped = { _, _, position ->
        lifecycleScope.launch {
            viewModel.onItemSwiped(position as Int)
        }
    }))

    // Offsets are mapped from the 0..15dp range onto 0..1
    private val spacing: Float by lazy {
        AnimationUtils.mapRange(
            value = (if (resources.getBoolean(BoolResources.compactSpacing)) 13.2f else 13.5f).dpToPx().toFloat(),
            fromLow = 0f,
            fromHigh = intDpToPx(15).toFloat(),
            toLow = 0f,
            toHigh = 1f
        )
    }

    /**
     * Passes the top of the source range as the value itself, so this marks the upper end of the
     * mapped 0..1 offset.
     */
    private val maxOffset: Float by lazy {
        AnimationUtils.mapRange(
            value = intDpToPx(15).toFloat(),
            fromLow = 0f,
            fromHigh = intDpToPx(15).toFloat(),
            toLow = 0f,
            toHigh = 1f
        )
    }

    /**
     * With headerMenu true the offset runs from maxOffset down to spacing, and with false it runs
     * the reverse; when animation is false the duration is 0, so the end value is reached at once.
     */
    private fun animateToOffset(headerMenu: Boolean, animation: Boolean = true) {

        AnimationUtils.createInterpolatedAnimator(
            begin = (if (headerMenu) maxOffset else spacing),
            end = (if (headerMenu) spacing else maxOffset),
            duration = (if (animation) 500L else 0L),
            interpolator = OvershootInterpolator()
        ).apply {
            addUpdateListener {
                (binding as ActivityShoppingListsBinding).setHeaderOffset(
                    it.animatedValue as Float
                )
            }
            start()
        }
    }


    protected fun setupBinding(
        binding: ActivityShoppingListsBinding,
        viewModel: ShoppingListsViewModel,
    ) {
        binding.apply {

            mainLayout.apply {
                setAdapter(this@ShoppingListsActivity.adapter)
                setHoldersAdapter(ShoppingListsHoldersAdapter())
                addItemDecoration(
                    OrientedSpacingDecoration(
                        leftSpacing = intDpToPx(10),
                        topSpacing = intDpToPx(10),
                    )
                )
                swipeHelper.attachToRecyclerView(this)
            }

            with(viewModel) {
                lists.observe(this@ShoppingListsActivity) {
                    lifecycleScope.launch {
                        adapter.updateItems(it)
                    }
                }
                placeholderVisible.observe(this@ShoppingListsActivity) {
                    binding.mainLayout.showHolders(it!!)
                }

                // Each refresh slides the header from maxOffset back to spacing with the
                // overshoot.
                refreshEvent.observe(this@ShoppingListsActivity) {
                    animateToOffset(headerMenu = true)
                }
            }

            // Runs after the observers are registered: the header is snapped to maxOffset without
            // animation, then the view model is told the initial load is complete.
            lifecycleScope.launch {
                animateToOffset(headerMenu = false, animation = false)
                viewModel.completeInitialLoad()
            }
        }
    }
}
