/*
 * Shows a list of purchases; tapping one records it in the view model and opens the products
 * screen for a result. An OK result from that screen sends PurchaseCompleted to the view model,
 * and when that event comes back through onFlowReceived this activity marks its own result OK for
 * its caller. Lists emitted by viewModel.flows are pushed into the adapter. The
 * EXTRA_FOR_SLIDE_ON_TOP extra picks both the transition and the title.
 */
package pt.bravitra.app.presentation.purchases.detail

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.databinding.PurchaseDetailBinding
import app.decoration.BaseItemDecoration
import app.dimens.LargeDimens
import app.dimens.MediumDimens
import kotlinx.coroutines.launch
import mvi.PurchaseCompleted
import mvi.PurchaseEvent
import pt.bravitra.app.presentation.purchases.products.startPurchaseProducts
import purchases.ui.PurchasesAdapter
import app.di2.LayoutResources
import resources.StringResources

class PurchaseDetailActivity : PurchaseDetailActivityBase() {

    override val viewModel: PurchaseDetailViewModel by viewModels()

    /**
     * The selection is stored before the products screen is launched, so the view model already
     * knows the chosen purchase by the time a result arrives.
     */
    private val adapter: PurchasesAdapter = PurchasesAdapter { purchase ->
        viewModel.selectPurchase(purchase.id)
        activityResultLauncher.startPurchaseProducts(this@PurchaseDetailActivity)
    }
    /**
     * Any result code other than RESULT_OK, such as a cancel, is ignored.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.sendEvent(PurchaseCompleted)
        }
    }

    override fun bindViewModel(binding: PurchaseDetailBinding, viewModel: PurchaseDetailViewModel) {
        super.bindViewModel(binding, viewModel)
        binding.itemsList.adapter = adapter
        // Each emitted list is handed to the adapter from a coroutine tied to the activity
        // lifecycle.
        viewModel.flows.observe(this, Observer { items ->
            lifecycleScope.launch {
                adapter.updateItems(items)
            }
        })
    }

    // When opened sliding on top, a different transition and title are used
    override fun getTransition(): BaseItemDecoration {
        // A missing extra or a null extras bundle counts as false, which selects MediumDimens.
        return if (this.intent.extras?.getBoolean("EXTRA_FOR_SLIDE_ON_TOP") == true) LargeDimens() else MediumDimens()
    }

    override fun getLayoutId() = LayoutResources.purchaseDetail

    override fun getTitleRes(): Int {
        return if (this.intent.extras?.getBoolean("EXTRA_FOR_SLIDE_ON_TOP") == true) StringResources.purchaseDetailSlideOnTop else StringResources.purchaseDetail
    }

    override fun isBackEnabled() = true

    override fun getInitialFlowList(): List<PurchaseEvent> = listOf(PurchaseCompleted)

    /**
     * Only PurchaseCompleted is acted on; every other event is ignored.
     */
    override fun onFlowReceived(flow: PurchaseEvent) {
        when(flow) {
            PurchaseCompleted -> {
                setResult(RESULT_OK)
            }
            else -> {}
        }
    }

    /**
     * Pairs are received but ignored.
     */
    override fun onPairReceived(pair: Pair<*, *>) {
    }
}
