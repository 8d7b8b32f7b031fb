/*
 * Builds the cache debug view model from a saved state handle, a resources provider and a long
 * list of caches, refresh tasks, repositories and agents. The class only wraps a static create
 * method, so callers use it without an instance. The arguments are forwarded positionally to the
 * constructor, so the parameter order here must follow the constructor's order.
 */
package app.debug.cache;

import pt.bravitra.app.presentation.debug.cache.CacheViewModel;

import app.coupons.BannerRefresher;
import app.coupons.CatalogSearchCache;
import app.coupons.CategoriesCache;
import app.coupons.ChosenStoreAgent;
import app.coupons.ClubCache;
import app.cache.CouponsListKey;
import app.coupons.CouponsRepository;
import app.coupons.FlyerSearchCacheTask;
import app.coupons.FuelBenefitsRefresh;
import app.coupons.GenericCache;
import app.coupons.GarriLiaStatusCache;
import app.coupons.LoyaltyCardCache;
import app.coupons.LoyaltyRefresh;
import app.coupons.PromotionCache;
import app.coupons.RecommendationsCache;
import app.coupons.SavingsRefresh;
import app.coupons.ServiceRefresh;
import app.coupons.JalneVelCache;
import app.coupons.StoreCache;
import app.coupons.TermsPrivacyConsentRepository;
import app.coupons.UserProfileAgent;

import dagger.internal.Factory;

import resources.ResourcesProvider;
import androidx.lifecycle.SavedStateHandle;

public abstract class CacheViewModelFactory implements Factory {

	/**
	 * Takes 23 dependencies. The parameter named couponsCache is typed CouponsListKey, so swapping
	 * two arguments of the same type would still compile and only show up at run time.
	 */
	public static CacheViewModel create(final SavedStateHandle savedStateHandle, final ResourcesProvider stringResourceProvider, final GenericCache genericCache, final CategoriesCache categoriesCache, final ClubCache clubCache, final PromotionCache promotionCache, final ChosenStoreAgent chosenStoreAgent, final CouponsListKey couponsCache, final BannerRefresher bannerRefresher, final TermsPrivacyConsentRepository termsPrivacyConsentRepository, final CouponsRepository couponsRepository, final FlyerSearchCacheTask flyerSearchCacheTask, final FuelBenefitsRefresh fuelBenefitsRefresh, final LoyaltyRefresh loyaltyRefresh, final GarriLiaStatusCache garriLiaStatusCache, final ServiceRefresh serviceRefresh, final LoyaltyCardCache loyaltyCardCache, final RecommendationsCache recommendationsCache, final SavingsRefresh savingsRefresh, final CatalogSearchCache catalogSearchCache, final JalneVelCache jalneVelCache, final StoreCache storeCache, final UserProfileAgent userProfileAgent) {

		// Passes every argument through unchanged, in the order received, to build a new instance
		// on each call.
		return new CacheViewModel(savedStateHandle, stringResourceProvider, genericCache, categoriesCache, clubCache, promotionCache, chosenStoreAgent, couponsCache, bannerRefresher, termsPrivacyConsentRepository, couponsRepository, flyerSearchCacheTask, fuelBenefitsRefresh, loyaltyRefresh, garriLiaStatusCache, serviceRefresh, loyaltyCardCache, recommendationsCache, savingsRefresh, catalogSearchCache, jalneVelCache, storeCache, userProfileAgent);
	}

}
