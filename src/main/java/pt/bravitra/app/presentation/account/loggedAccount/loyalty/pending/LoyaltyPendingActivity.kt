/*
 * Configures the pending-loyalty screen by giving its base class a header image, layout, title
 * string and a visible navigation icon, with the view model obtained through viewModels(). When
 * the base class reports that the binding is ready, it casts the generic binding and view model to
 * this screen's concrete types and passes them to bindViewModel.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.pending

import app.decoration.BaseItemDecoration as ItemAdapter
import loyalty.LoyaltyPendingViewModel
import adapters.BaseAdapter
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.ActivityLoyaltyPendingBinding
import pt.bravitra.app.R

class LoyaltyPendingActivity : BaseLoyaltyPendingActivity() {

    override val viewModel: LoyaltyPendingViewModel by viewModels()

    override val headerImageRes: Int? get() = R.drawable.loyalty_pending_header
    override val layoutId: Int get() = R.layout.activity_loyalty_pending
    override val titleRes: Int get() = R.string.loyalty_pending_title
    override fun showsNavigationIcon() = true

    override fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // Both casts throw ClassCastException if the base passes another binding or view model;
        // layoutId and viewModel above keep them matching.
        bindViewModel(binding as ActivityLoyaltyPendingBinding, viewModel as LoyaltyPendingViewModel)
    }

    protected fun bindViewModel(binding: ActivityLoyaltyPendingBinding, viewModel: LoyaltyPendingViewModel) {
    }

    override fun createAdapter(): ItemAdapter {
        return BaseAdapter()
    }
}
