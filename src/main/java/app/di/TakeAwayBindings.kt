/*
 * Builds the takeaway screens from the AppComponent's dependencies. Some view models come from
 * their own factory or module objects, given the SavedStateHandle plus dependencies, and others
 * are built directly. Each getter builds a new map every time it is read. TakeAwayInjection gives
 * four takeaway activities injections that do nothing.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.presentation.takeaway.TakeAwayOrderListInjector
import app.presentation.takeaway.TakeAwayOrderListViewModelModule
import app.takeaway.ViewModelFactoryProvider
import app.takeaway.email.TakeAwayEmailInjector
import app.takeaway.email.TakeAwayEmailViewModelFactory
import app.takeaway.Animation
import app.takeaway3.TakeAwayMealDetailInjector
import app.takeaway3.TakeAwayMenuDetailInjector
import app.takeaway3.TakeAwayProductDetailViewModelFactory
import cafe.adriel.voyager.core.model.ScreenModel
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailActivity
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailViewModel
import pt.bravitra.app.presentation.takeaway.orders.detail.TakeAwayOrderDetailViewModel
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListActivity
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel
import pt.bravitra.app.presentation.takeaway.pickupstore.TakeAwayStoreViewModel
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMealDetailActivity
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMenuDetailActivity
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayProductDetailViewModel
import takeawaywalkthrough.TakeAwayWalkthroughScreenModel

/** Takeaway meals (ordering, order tracking): their view models, ScreenModels and the injection of their activities. */
internal val AppComponent.takeAwayViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        TakeAwayEditEmailViewModel::class.java to { handle -> TakeAwayEmailViewModelFactory.create(handle, resourcesProvider, trackerDispatcher) },
        TakeAwayOrderDetailViewModel::class.java to { handle -> TakeAwayOrderDetailViewModel(handle, resourcesProvider, takeAwayRepository) },
        TakeAwayOrderListViewModel::class.java to { handle -> TakeAwayOrderListViewModelModule.provideViewModel(handle, resourcesProvider, takeAwayRepository) },
        TakeAwayProductDetailViewModel::class.java to { handle -> TakeAwayProductDetailViewModelFactory.create(handle, resourcesProvider, trackerDispatcher, productRepository) },
        TakeAwayProductsViewModel::class.java to { handle -> TakeAwayProductsViewModel(handle, resourcesProvider, takeAwayRepository, productRepository) },
        TakeAwayStoreViewModel::class.java to { handle -> TakeAwayStoreViewModel(handle, homeLoader) },
    )

/**
 * ScreenModels here are built without a SavedStateHandle. Each lambda call returns a new object.
 */
internal val AppComponent.takeAwayScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        Animation::class.java to {
            // The Animation key maps to whatever ViewModelFactoryProvider.provideFactory builds
            // from these six dependencies, including homeLoader and coachmarkManager.
            ViewModelFactoryProvider.provideFactory(resourcesProvider, trackerDispatcher, takeAwayRepository, userProfileRepository, homeLoader, coachmarkManager)
        },
        TakeAwayWalkthroughScreenModel::class.java to { TakeAwayWalkthroughScreenModel(resourcesProvider) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface TakeAwayInjection : Injection, TakeAwayOrderListInjector, TakeAwayEmailInjector, TakeAwayMenuDetailInjector, TakeAwayMealDetailInjector {
    // This and the next three injections have empty bodies, so these activities get nothing set on
    // them here.
    override fun inject(activity: TakeAwayOrderListActivity) {}
    override fun inject(activity: TakeAwayEditEmailActivity) {}
    override fun inject(takeAwayMenuDetailActivity: TakeAwayMenuDetailActivity) {}
    override fun inject(takeAwayMealDetailActivity: TakeAwayMealDetailActivity) {}
}
