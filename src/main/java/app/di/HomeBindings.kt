/*
 * Builds lookup tables from a class to a factory for the home, card, coupon, promotion and store
 * screens. homeViewModels factories take a SavedStateHandle, and homeScreenModels factories take
 * no arguments. Every read of either property builds a new map, and every factory call builds a
 * new instance from AppComponent properties. The two CoachmarkViewModel classes come from
 * different packages, and the import alias keeps them as separate keys. HomeInjection gives
 * default inject methods that activity and fragment components inherit, filling store-screen
 * fields from component.appCache.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.banners.BannerViewModel
import app.card.CardViewModel
import app.dalmedex.CoachmarkViewModel
import app.home.choosestore.ChooseStoreFragment
import app.home.choosestore.FragmentInjector
import app.home.choosestore.ViewFieldInjector
import app.store.choose.ChooseStoreInjector
import app.store.choose.ChooseStoreViewModelFactory
import cafe.adriel.voyager.core.model.ScreenModel
import choosestoredetailinjection.ChooseStoreDetailInjector
import coupon.detail.CouponDetailViewModel
import coupons2.CouponsViewModel
import promotions.CategoryListViewModel
import app.home.HomeViewModel
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreActivity
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel
import pt.bravitra.app.presentation.home.choosestore.detail.ChooseStoreDetailActivity
import pt.bravitra.app.presentation.home.choosestore.detail.ChooseStoreDetailViewModel
import dalmedex.CoachmarkViewModel as CoachmarkPromptViewModel

/** Home, card, coupons, promotions and stores: their view models, ScreenModels and the injection of their activities and fragments. */
internal val AppComponent.homeViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        ChooseStoreViewModel::class.java to { handle -> ChooseStoreViewModelFactory.create(handle, resourcesProvider, homeLoader) },
        ChooseStoreDetailViewModel::class.java to { handle -> ChooseStoreDetailViewModel(handle, resourcesProvider, appCache, homeLoader) },
    )

/**
 * Factories here take no arguments, unlike homeViewModels, so a ScreenModel created from this map
 * receives no SavedStateHandle.
 */
internal val AppComponent.homeScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        BannerViewModel::class.java to { BannerViewModel(communicationBannerManager, resourcesProvider, analyticsV2Manager) },
        CardViewModel::class.java to { CardViewModel(resourcesProvider, couponsManager, loyaltyRepository, analyticsV2Manager) },
        CategoryListViewModel::class.java to { CategoryListViewModel(resourcesProvider, shoppingListManager, catalogManager) },
        CoachmarkViewModel::class.java to { CoachmarkViewModel(coachmarkManager) },
        CoachmarkPromptViewModel::class.java to { CoachmarkPromptViewModel(resourcesProvider, coachmarkManager) },
        CouponDetailViewModel::class.java to { CouponDetailViewModel(couponsManager, resourcesProvider, analyticsV2Manager) },
        CouponsViewModel::class.java to {
            // Gets jalneVelCoupons, the same component property that injectBraviTraApp assigns to
            // the app.
            CouponsViewModel(resourcesProvider, couponsManager, jalneVelCoupons, userProfileRepository, coachmarkManager, analyticsV2Manager)
        },
        HomeViewModel::class.java to {
            // Sixteen arguments passed by position, so their order must follow the HomeViewModel
            // constructor's parameter order. Arguments of matching types could be swapped without
            // a compile error.
            HomeViewModel(
                resourcesProvider, loyaltyRepository, homeLoader, catalogManager, clubManager, userProfileRepository,
                coachmarkManager, jalneVelCoupons, communicationBannerManager, loyaltyFuelBenefits, couponsManager,
                savingsRepository, qualaVikRepository, shoppingListManager, trackerDispatcher, analyticsV2Manager,
            )
        },
    )

/** Implemented by the activity and fragment components: the injections of the store screens. */
interface HomeInjection : Injection, ChooseStoreInjector, ChooseStoreDetailInjector, FragmentInjector {
    // Overrides ChooseStoreInjector with an empty body, so injecting a ChooseStoreActivity sets
    // none of its fields.
    override fun inject(activity: ChooseStoreActivity) {}

    override fun inject(activity: ChooseStoreDetailActivity) {
        // Reads appCache from the component each time this runs, the same property the
        // ChooseStoreDetailViewModel factory receives.
        activity.cache = component.appCache
    }

    // An expression body, so it returns whatever injectCoordinator returns for the fragment and
    // the cache.
    override fun inject(fragment: ChooseStoreFragment) = ViewFieldInjector.injectCoordinator(fragment, component.appCache)
}
