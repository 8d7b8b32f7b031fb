/*
 * Gathers a fixed set of refreshable dependencies and brings them all up to date through one
 * suspend function. The class keeps no state beyond the references it is given, and syncAll walks
 * them in a written order. Each call finishes before the next one starts, so the calls never
 * overlap. An exception from any call propagates out of syncAll and leaves every later call in the
 * list not run.
 */
package app.session

import app.auth.OAuthTokenRepository
import app.auth.OAuthTriesAgent
import app.consent.ConsentAcceptor
import app.consent.ConsentCache
import app.consent.QualaVikCache
import app.consent.QualaVikStatusCache
import app.consent.QualaVikStatusRefreshCache
import app.coupons.BannerRefresher
import app.coupons.BiometricPrefsCache
import app.coupons.CatalogSearchCache
import app.coupons.CategoriesCache
import app.coupons.ChosenStoreAgent
import app.coupons.ClubCache
import app.coupons.DalmedexAgent
import app.coupons.CouponsRepository
import app.coupons.DevicePushRegistrar
import app.coupons.FlyerSearchCacheTask
import app.coupons.FuelBenefitsRefresh
import app.coupons.GenericCache
import app.coupons.GarriLiaStatusCache
import app.coupons.LoyaltyCardCache
import app.coupons.LoyaltyRefresh
import app.coupons.PreferencesSyncer
import app.coupons.PromotionCache
import app.coupons.RecommendationsCache
import app.coupons.SavingsRefresh
import app.coupons.ServiceRefresh
import app.coupons.JalneVelCache
import app.coupons.ShortLivedCache
import app.coupons.StoreCache
import app.coupons.TermsPrivacyConsentRepository
import app.coupons.UserProfileAgent
import fetch.PurchaseHistoryChartFetch
import fetch.PurchaseHistoryFetch
import fetch.StringKeyedFetch

/**
 * Every constructor parameter is used exactly once in syncAll, so a dependency added here is
 * refreshed only if a matching call is also added there.
 */
class AppDataSyncer(
    private val oAuthTriesAgent: OAuthTriesAgent,
    private val oAuthTokensAgent: OAuthTokenRepository,
    private val qualaVikDetailsAgent: QualaVikCache,
    private val qualaVikConsentsAgent: ConsentCache,
    private val qualaVikIsRegisteredAgent: ConsentAcceptor,
    private val qualaVikStatusAgent: QualaVikStatusRefreshCache,
    private val qualaVikShownStatusAgent: QualaVikStatusCache,
    private val purchaseHistoryAgent: PurchaseHistoryFetch,
    private val purchaseDetailAgent: StringKeyedFetch,
    private val purchaseHistoryChartAgent: PurchaseHistoryChartFetch,
    private val accumulatorStepsAgent: GenericCache,
    private val categoriesAgent: CategoriesCache,
    private val biometricsAgent: BiometricPrefsCache,
    private val clubsAgent: ClubCache,
    private val clubsCodesAgent: PromotionCache,
    private val chosenStoreAgent: ChosenStoreAgent,
    private val dalmedexAgent: DalmedexAgent,
    private val communicationBannerAgent: BannerRefresher,
    private val consentsAgent: TermsPrivacyConsentRepository,
    private val couponsAgent: CouponsRepository,
    private val devicePushRegistrationAgent: DevicePushRegistrar,
    private val flyersAgent: FlyerSearchCacheTask,
    private val fuelBenefitsAgent: FuelBenefitsRefresh,
    private val garriLiaIsRegisteredAgent: LoyaltyRefresh,
    private val garriLiaShownStatusAgent: GarriLiaStatusCache,
    private val garriLiaStatusAgent: ServiceRefresh,
    private val loyaltyCardAgent: LoyaltyCardCache,
    private val availableMelneRiaCardsAgent: ShortLivedCache,
    private val recommendationsCatalogResponsesAgent: RecommendationsCache,
    private val savingsAgent: SavingsRefresh,
    private val searchCatalogResponsesAgent: CatalogSearchCache,
    private val jalneVelAgent: JalneVelCache,
    private val storesAgent: StoreCache,
    private val userProfileAgent: UserProfileAgent,
    private val communicationPreferencesAgent: PreferencesSyncer
) {

    /** Refreshes every agent, one after another, in a fixed order. */
    suspend fun syncAll() {
        // The two OAuth calls run before every other call. Because the calls are sequential, any
        // later refresh that reads what these two update sees their new state.
        oAuthTriesAgent.refresh()
        oAuthTokensAgent.refresh()

        qualaVikDetailsAgent.refresh()
        qualaVikConsentsAgent.refresh()
        qualaVikIsRegisteredAgent.refresh()
        qualaVikStatusAgent.refresh()
        qualaVikShownStatusAgent.refresh()

        // These three calls, like the categories, flyers, recommendations and search calls, use
        // refreshAll instead of refresh. Which of the two methods is called depends on each
        // dependency's type, so changing a type means checking which method the new type offers.
        purchaseDetailAgent.refreshAll()
        purchaseHistoryAgent.refreshAll()
        purchaseHistoryChartAgent.refreshAll()
        accumulatorStepsAgent.refresh()

        biometricsAgent.refresh()
        categoriesAgent.refreshAll()
        clubsAgent.refresh()
        clubsCodesAgent.refresh()
        communicationBannerAgent.refresh()
        dalmedexAgent.refresh()
        consentsAgent.refresh()
        couponsAgent.refresh()
        chosenStoreAgent.refresh()
        devicePushRegistrationAgent.refresh()
        flyersAgent.refreshAll()
        fuelBenefitsAgent.refresh()
        // The three garriLia calls run back to back, in the order registration, shown status, then
        // status.
        garriLiaIsRegisteredAgent.refresh()
        garriLiaShownStatusAgent.refresh()
        garriLiaStatusAgent.refresh()
        loyaltyCardAgent.refresh()
        availableMelneRiaCardsAgent.refresh()
        recommendationsCatalogResponsesAgent.refreshAll()
        savingsAgent.refresh()
        searchCatalogResponsesAgent.refreshAll()
        jalneVelAgent.refresh()
        storesAgent.refresh()
        userProfileAgent.refresh()
        // syncAll returns nothing, so callers learn of a failure only through a thrown exception.
        // A normal return means this last refresh has completed too.
        communicationPreferencesAgent.refresh()
    }
}
