/*
 * Lists the user's take-away orders. Tapping an order in the adapter opens its detail screen, and
 * the list's holder adapter and spacing are set up here. Each new order list from the view model
 * is pushed into the adapter inside a lifecycle-scoped coroutine. Every resume asks the view model
 * to refresh, so the list reloads on return from a detail screen, for example one that finished
 * after a cancellation.
 */
package pt.bravitra.app.presentation.takeaway.orders.list

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import ui.catalog.QuantityAdapter
import app.databinding.TakeAwayOrderListBinding
import app.ui.decor.OrientedSpacingDecoration
import app.dimens.MediumDimens
import kotlinx.coroutines.launch
import orderdetail.startTakeAwayOrderDetail
import orderlist.TakeAwayOrderAdapter
import app.di2.LayoutResources
import app.di2.StringRes
import util.intDpToPx

class TakeAwayOrderListActivity : TakeAwayOrderListActivityBase() {
    override val viewModel: TakeAwayOrderListViewModel by viewModels()

    override val layoutId: Int
        get() = LayoutResources.takeAwayOrderList
    override val titleRes: Int
        get() = StringRes.takeAwayOrderListTitle

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        setupList(binding as TakeAwayOrderListBinding, viewModel as TakeAwayOrderListViewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh(true)
    }

    override fun createHelper(): MediumDimens {
        return MediumDimens()
    }

    protected fun setupList(
        binding: TakeAwayOrderListBinding,
        viewModel: TakeAwayOrderListViewModel
    ) {
        val adapter = TakeAwayOrderAdapter {
            startTakeAwayOrderDetail(it)
        }
        binding.orderList.apply {
            this.adapter = adapter
            holdersAdapter = QuantityAdapter()
            // The 16 dp left and top gaps are converted to pixels here, and both edge flags are
            // turned off.
            holdersItemDecoration = OrientedSpacingDecoration(
                leftSpacing = 16.intDpToPx(),
                topSpacing = 16.intDpToPx(),
                includeFirstEdge = false,
                includeLastEdge = false
            )
        }

        viewModel.orders.observe(this) {
            // Running updateItems in lifecycleScope ties the work to this activity, so it is
            // cancelled once the activity is destroyed.
            lifecycleScope.launch {
                adapter.updateItems(it)
            }
        }
    }
}
