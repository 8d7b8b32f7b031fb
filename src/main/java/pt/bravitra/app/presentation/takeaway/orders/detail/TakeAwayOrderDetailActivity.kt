/*
 * Shows the detail of one take-away order. The activity binds its layout to the view model and
 * fills the order list adapter from the view model's items and callback. It then watches two
 * values: the screen closes once cancellation becomes true, and any non-null error message is
 * shown as a toast.
 */
package pt.bravitra.app.presentation.takeaway.orders.detail

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.TakeAwayOrderDetailBinding
import app.dimens.MediumDimens
import orderdetail.TakeAwayOrderDetailAdapter
import app.di2.LayoutResources
import app.ui.decoration.ToastHelper

class TakeAwayOrderDetailActivity : TakeAwayOrderDetailActivityBase() {
    override val viewModel: TakeAwayOrderDetailViewModel by viewModels()

    override val layoutId: Int
        get() = LayoutResources.takeAwayOrderDetail

    /**
     * The casts work only when the binding and view model passed in are of these exact types. Any
     * other pair throws ClassCastException.
     */
    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        setupAdapter(
            binding as TakeAwayOrderDetailBinding,
            viewModel as TakeAwayOrderDetailViewModel
        )
    }

    override fun createHelper(): MediumDimens {
        return MediumDimens()
    }

    protected fun setupAdapter(
        binding: TakeAwayOrderDetailBinding,
        viewModel: TakeAwayOrderDetailViewModel
    ) {
        binding.orderList.adapter = TakeAwayOrderDetailAdapter(viewModel.items, viewModel.callback)
        // A cancelled order closes its detail; a refusal shows the backend's message.
        viewModel.cancelled.observe(this) { if (it) finish() }
        // A null error value shows nothing, so a cleared error does not bring up an empty toast.
        viewModel.error.observe(this) { message -> message?.let { ToastHelper(this).showOnMainThread(it) } }
    }
}
