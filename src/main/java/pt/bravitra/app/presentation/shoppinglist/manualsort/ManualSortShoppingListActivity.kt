/*
 * Shows the shopping list products in a list that the user reorders by long-press drag and saves
 * with a button. The view model's product list feeds the adapter, the drag callback moves items
 * inside that adapter, and the sort button hands the adapter's current order back to the view
 * model.
 */
package pt.bravitra.app.presentation.shoppinglist.manualsort

import android.graphics.Canvas
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ManualSortItemBinding
import app.databinding.ManualSortShoppingListBinding
import app.dimens.MediumDimens
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import reorder.ItemMover
import app.di2.LayoutResources
import app.di2.StringRes
import util.intDpToPx

class ManualSortShoppingListActivity : ManualSortShoppingListActivityBase() {

    override val viewModel: ManualSortShoppingListViewModel by viewModels()
    private val adapter = ManualSortAdapter()
    /**
     * Built over the same adapter instance that is bound to the list, so drags reorder the rows on
     * screen.
     */
    private val itemTouchHelper = ItemTouchHelper(ItemMoveCallback(adapter))

    override val titleResId: Int get() = StringRes.manual_sort_title

    override val layoutResId: Int get() = LayoutResources.activity_manual_sort_shopping_list

    override fun createItemDecoration() = MediumDimens()

    override fun bindData(binding: ViewDataBinding, viewModel: BaseViewModel) =
        bindViewModel(binding as ManualSortShoppingListBinding, viewModel as ManualSortShoppingListViewModel)

    private fun bindViewModel(binding: ManualSortShoppingListBinding, viewModel: ManualSortShoppingListViewModel) {
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        // Saves the order as dragged so far, read from the adapter when the button is clicked.
        binding.sortButton.setOnClickListener { viewModel.saveSortOrder(adapter.getSortedProducts()) }

        viewModel.getProductList().observe(this@ManualSortShoppingListActivity) {
            // Only ShoppingListProduct entries reach the adapter, whose binding casts each item to
            // that type.
            adapter.submitList(it.filterIsInstance<ShoppingListProduct>())
        }
    }

    class ItemMoveCallback(private val adapter: ItemMover) : ItemTouchHelper.Callback() {
        /**
         * A long press on a row starts its drag: nothing in the screen calls startDrag.
         */
        override fun isLongPressDragEnabled(): Boolean = true

        override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
        ): Boolean {
            // Moves by adapter positions and always returns true, so the touch helper treats every
            // move as done.
            adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Rows drag vertically only, and zero swipe flags turn swiping off.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // not used, swiping is disabled in getMovementFlags
        }

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            if (viewHolder is ManualSortAdapter.ItemViewHolder) {
                // A row that is actively being dragged is raised by 7 dp and its overlay is
                // hidden; otherwise it lies flat with the overlay shown.
                val isBeingDragged = isCurrentlyActive && actionState == ItemTouchHelper.ACTION_STATE_DRAG
                val binding = viewHolder.binding as ManualSortItemBinding
                binding.root.elevation =
                    (if (isBeingDragged) 7.intDpToPx() else 0.intDpToPx()).toFloat()
                binding.overlay.visibility =
                    if (isBeingDragged) View.INVISIBLE else View.VISIBLE
            }
            // The base call still applies the dX/dY translation that moves the row under the
            // finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
