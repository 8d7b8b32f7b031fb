package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.purchases.PurchaseProductsInjector
import app.purchases.PurchaseProductsViewModelFactory
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailActivity
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel
import pt.bravitra.app.presentation.purchases.list.PurchaseListActivity
import pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsActivity
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel
import purchasedetail.PurchaseDetailActivityInjector
import purchases.PurchaseListInjector
import purchases.PurchaseListViewModelFactory

/**
 * The account hub, profile, settings, preferences, account deletion, electronic invoices and
 * purchase history: their view models, ScreenModels and the injection of their activities.
 */
internal val AppComponent.accountViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        PurchaseDetailViewModel::class.java to { handle -> PurchaseDetailViewModel(handle, purchasesRepository, cartRepository) },
        PurchaseListViewModel::class.java to { handle -> PurchaseListViewModelFactory.create(handle, resourcesProvider, savingsRepository, purchasesRepository) },
        PurchaseProductsViewModel::class.java to { handle -> PurchaseProductsViewModelFactory.create(handle, resourcesProvider, shoppingListManager, cartRepository) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface AccountInjection : Injection, PurchaseDetailActivityInjector, PurchaseListInjector, PurchaseProductsInjector {
    override fun injectActivity(activity: PurchaseDetailActivity) {}

    override fun injectActivity(activity: PurchaseListActivity) {}

    override fun inject(purchaseProductsActivity: PurchaseProductsActivity) {}
}
