package app.di

import app.card.CardViewModel
import cafe.adriel.voyager.core.model.ScreenModel
import coupon.detail.CouponDetailViewModel
import coupons2.CouponsViewModel
import promotions.CategoryListViewModel
import app.home.HomeViewModel
import dalmedex.CoachmarkViewModel as CoachmarkPromptViewModel

/** Home, card, coupons, promotions and stores: their ScreenModels. */
internal val AppComponent.homeScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        CardViewModel::class.java to { CardViewModel(resourcesProvider, couponsManager, loyaltyRepository, analyticsV2Manager) },
        CategoryListViewModel::class.java to { CategoryListViewModel(resourcesProvider, shoppingListManager, catalogManager) },
        CoachmarkPromptViewModel::class.java to { CoachmarkPromptViewModel(resourcesProvider, coachmarkManager) },
        CouponDetailViewModel::class.java to { CouponDetailViewModel(couponsManager, resourcesProvider, analyticsV2Manager) },
        CouponsViewModel::class.java to {
            CouponsViewModel(resourcesProvider, couponsManager, jalneVelCoupons, userProfileRepository, coachmarkManager, analyticsV2Manager)
        },
        HomeViewModel::class.java to {
            HomeViewModel(
                resourcesProvider, loyaltyRepository, homeLoader, catalogManager, clubManager, userProfileRepository,
                coachmarkManager, jalneVelCoupons, communicationBannerManager, loyaltyFuelBenefits, couponsManager,
                savingsRepository, qualaVikRepository, shoppingListManager, trackerDispatcher, analyticsV2Manager,
            )
        },
    )
