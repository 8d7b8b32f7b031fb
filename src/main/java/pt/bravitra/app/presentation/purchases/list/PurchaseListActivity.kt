/*
 * Shows the purchase history. bindContent connects the list, chart, last-update text, error toasts
 * and filter group to PurchaseListViewModel. onPairReceived turns that view model's detail
 * navigation into a start of PurchaseDetailActivity. The adapter's tap and end-of-list callbacks
 * call back into the same view model.
 */
package pt.bravitra.app.presentation.purchases.list

import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityPurchaseListBinding
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.ui.decoration.ToastHelper
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryChartParameters.ChartFilter
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailActivity
import pt.bravitra.app.presentation.purchases.list.PurchasesListNavigator.EXTRA_FOR_SLIDE_ON_TOP

/**
 * The purchase history: the chart of the chosen period over the list of purchases, whose
 * receipts open on a tap.
 */
class PurchaseListActivity : PurchaseListActivityBase() {

    override val viewModel: PurchaseListViewModel by viewModels()

    private val adapter = PurchaseListAdapter(
        onPurchaseClick = { viewModel.openPurchase(it) },
        onEndReached = { viewModel.loadNextPage() },
    )

    override fun getLayoutId() = LayoutResources.ACTIVITY_PURCHASE_LIST

    override fun getTitleRes() = StringRes.historyLabel

    override fun isBackEnabled() = true

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // Throws ClassCastException if getLayoutId yields another binding; after this statement
        // binding is smart-cast.
        binding as ActivityPurchaseListBinding
        binding.purchasesList.adapter = adapter
        this.viewModel.items.observe(this) { items -> lifecycleScope.launch { adapter.updateItems(items) } }
        this.viewModel.lastUpdate.observe(this) { binding.lastUpdateText.text = it }
        this.viewModel.chart.observe(this) { binding.chartView.data = it }
        this.viewModel.chartError.observe(this) { binding.chartMessage.text = it }
        this.viewModel.error.observe(this) { message -> message?.let { ToastHelper(this).showOnMainThread(it) } }
        val filters = binding.chartFilters
        // The child index is taken as the filter's ordinal, so the group's children must follow
        // ChartFilter's order. Ordinal 2 checks the third child, and a null filter checks the
        // first. This runs before the listener is set, so it does not call selectChartFilter
        // again.
        filters.check(filters.getChildAt(this.viewModel.filter.value?.ordinal ?: 0).id)
        // Reverses that mapping: the checked child's index picks the ChartFilter at the same
        // index.
        filters.setOnCheckedChangeListener { group, checkedId ->
            this.viewModel.selectChartFilter(ChartFilter.entries[group.indexOfChild(group.findViewById(checkedId))])
        }
    }

    override fun onPairReceived(pair: Pair<*, *>) {
        // Only the detail destination is handled, and its data must be a Purchase or the cast
        // throws. The slide-on-top flag is copied from this activity's intent, false when absent.
        if (pair.first == PurchaseDetailDestination) {
            startActivity(
                Intent(this, PurchaseDetailActivity::class.java)
                    .putExtra("EXTRA_FOR_FLOW_DATA", pair.second as Purchase)
                    .putExtra(EXTRA_FOR_SLIDE_ON_TOP, intent.getBooleanExtra(EXTRA_FOR_SLIDE_ON_TOP, false))
            )
        }
    }
}
