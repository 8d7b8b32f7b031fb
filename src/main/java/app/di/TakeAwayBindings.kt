package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.presentation.takeaway.TakeAwayOrderListInjector
import app.presentation.takeaway.TakeAwayOrderListViewModelModule
import app.takeaway.ViewModelFactoryProvider
import app.takeaway.email.TakeAwayEmailInjector
import app.takeaway.email.TakeAwayEmailViewModelFactory
import app.takeaway.Animation
import cafe.adriel.voyager.core.model.ScreenModel
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailActivity
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailViewModel
import pt.bravitra.app.presentation.takeaway.orders.detail.TakeAwayOrderDetailViewModel
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListActivity
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel
import pt.bravitra.app.presentation.takeaway.pickupstore.TakeAwayStoreViewModel
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel
import takeawaywalkthrough.TakeAwayWalkthroughScreenModel

/** Takeaway meals (ordering, order tracking): their view models, ScreenModels and the injection of their activities. */
internal val AppComponent.takeAwayViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        TakeAwayEditEmailViewModel::class.java to { handle -> TakeAwayEmailViewModelFactory.create(handle, resourcesProvider, trackerDispatcher) },
        TakeAwayOrderDetailViewModel::class.java to { handle -> TakeAwayOrderDetailViewModel(handle, resourcesProvider, takeAwayRepository) },
        TakeAwayOrderListViewModel::class.java to { handle -> TakeAwayOrderListViewModelModule.provideViewModel(handle, resourcesProvider, takeAwayRepository) },
        TakeAwayProductsViewModel::class.java to { handle -> TakeAwayProductsViewModel(handle, resourcesProvider, takeAwayRepository, productRepository) },
        TakeAwayStoreViewModel::class.java to { handle -> TakeAwayStoreViewModel(handle, homeLoader) },
    )

internal val AppComponent.takeAwayScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        Animation::class.java to {
            ViewModelFactoryProvider.provideFactory(resourcesProvider, trackerDispatcher, takeAwayRepository, userProfileRepository, homeLoader, coachmarkManager)
        },
        TakeAwayWalkthroughScreenModel::class.java to { TakeAwayWalkthroughScreenModel(resourcesProvider) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface TakeAwayInjection : Injection, TakeAwayOrderListInjector, TakeAwayEmailInjector {
    override fun inject(activity: TakeAwayOrderListActivity) {}
    override fun inject(activity: TakeAwayEditEmailActivity) {}
}
