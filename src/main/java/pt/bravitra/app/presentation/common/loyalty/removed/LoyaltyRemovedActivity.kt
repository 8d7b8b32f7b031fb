/*
 * Shows the loyalty-removed layout with no navigation icon and listens on the app-wide navigation
 * event stream. When an event whose first element is LoyaltyEventType.REMOVED arrives, it opens
 * home through MainActivity and closes itself. bindViewModel hands the generic binding and view
 * model to bindView as this screen's concrete types.
 */
package pt.bravitra.app.presentation.common.loyalty.removed

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import adapters.BaseAdapter
import app.navigation.screens.BaseViewModel
import ap.LoyaltyEventType
import eventbus.AppEventBus
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.R
import events.EventObserver
import app.databinding.ActivityLoyaltyRemovedBinding

class LoyaltyRemovedActivity : LoyaltyRemovedBaseActivity() {

    /**
     * Created on first access through getViewModel and kept for the activity's lifetime by the
     * viewModels delegate.
     */
    private val viewModelLazy = viewModels<LoyaltyRemovedViewModel>()

    override val shouldShowNavigationIcon: Boolean
        get() = false

    override fun createDefaultAdapter(): BaseAdapter = BaseAdapter()

    override fun getLayoutId(): Int = R.layout.activity_loyalty_removed

    override fun getViewModel(): LoyaltyRemovedViewModel = viewModelLazy.value

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // These casts hold only while getLayoutId and getViewModel return this screen's own layout
        // and view model.
        bindView(binding as ActivityLoyaltyRemovedBinding, viewModel as LoyaltyRemovedViewModel)
    }

    protected fun bindView(binding: ActivityLoyaltyRemovedBinding, viewModel: LoyaltyRemovedViewModel) {
        // Leaves this screen once the matching app-wide event is published
        AppEventBus.navigationEvents.observe(this, EventObserver {
            // Any other event type is ignored.
            if (it.first == LoyaltyEventType.REMOVED) {
                MainActivity.navigateToHome(this)
                // Finishing after navigating keeps this screen from staying behind home.
                finish()
            }
        })
    }
}
