/*
 * Builds the app's object graph and plugs it into Hilt's Android entry points. Each singleton is a
 * lazy property, created on first read from the properties it names, so declaration order does not
 * matter, but a cycle among them would recurse until the stack overflows. RetainedComponent makes
 * an Activities component per activity, Activities makes Fragments, and both hand out a view-model
 * factory whose ViewModels component creates each view model from the feature maps with its
 * owner's SavedStateHandle. Activities also serves Voyager ScreenModels from their maps, and both
 * components expose this AppComponent through Injection.
 */
package app.di

import android.app.Activity
import app.binding.BaseConfigApi
import app.binding.RemoteConfigConnector
import app.binding.ValueAssigner
import android.content.Context
import android.view.View
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util.context.DisableFragmentGetContextFixFlag
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.hilt.ScreenModelEntryPoint
import cafe.adriel.voyager.hilt.ScreenModelFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import app.session.QualaVikRepository
import data.cache.AgentBase

import android.content.SharedPreferences
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import api.CatalogService
import api.ClubsService
import api.CommunicationBannerService
import api.ConsentsService
import api.ControlledTokenService
import api.CouponsService
import api.DeviceService
import api.FuelBenefitsService
import api.GamificationService
import api.GarriLiaRepository
import api.JalneVelService
import api.LoyaltyCardService
import api.MelneRiaService
import api.NifService
import api.OnboardingLoginService
import api.OnboardingRepository
import api.PhoneRepository
import api.PinService
import api.PurchaseHistoryService
import api.RemoteService
import api.SavingsService
import api.ShoppingListService
import api.SmsRepository
import api.StoreService
import api.TakeAwayService
import api.TokenService
import api.WeltaNexService
import app.analytics.FacebookEventLogger
import app.api.AuthService
import app.auth.OAuthTokenRepository
import app.auth.OAuthTriesAgent
import app.cache.AccumulatorStepsCacheFactory
import app.cache.BiometricsCacheFactory
import app.cache.BpCardInfoKeyFactory
import app.cache.CategoriesKeyFactory
import app.cache.ClubCodesKeyFactory
import app.cache.ClubListKeyFactory
import app.cache.CommunicationBannersKeyFactory
import app.cache.CommunicationPreferencesKeyFactory
import app.cache.ConsentsKeyFactory
import app.cache.CouponsListKeyFactory
import app.cache.DalmedexKeyFactory
import app.cache.DevicePushRegistrationCacheFactory
import app.cache.FlyersKeyFactory
import app.cache.GloryPathRegisteredKeyFactory
import app.cache.GloryPathStatusKeyFactory
import app.cache.GloryPathStatusShownKeyFactory
import app.cache.JalneVelBannerCacheFactory
import app.cache.LoyaltyCardKeyFactory
import app.cache.OAuthTokensProviderFactory
import app.cache.OAuthTokensProviderInjector
import app.cache.RecommendationsCatalogCacheFactory
import app.cache.SavingsKeyFactory
import app.cache.SearchCatalogCacheFactory
import app.cache.StoreDefaultKeyFactory
import app.cache.StoreListKeyFactory
import app.cache.SupportedCountriesCacheFactory
import app.cache.UserKeyFactory
import app.cache2.PreferenceCacheBase
import app.cache2.PreferenceCacheBaseInjector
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
import app.coupons.CouponsRepository
import app.coupons.DalmedexAgent
import app.coupons.DevicePushRegistrar
import app.coupons.FlyerSearchCacheTask
import app.coupons.FuelBenefitsRefresh
import app.coupons.GarriLiaStatusCache
import app.coupons.GenericCache
import app.coupons.JalneVelCache
import app.coupons.LoyaltyCardCache
import app.coupons.LoyaltyRefresh
import app.coupons.PreferencesSyncer
import app.coupons.PromotionCache
import app.coupons.RecommendationsCache
import app.coupons.SavingsRefresh
import app.coupons.ServiceRefresh
import app.coupons.ShortLivedCache
import app.coupons.StoreCache
import app.coupons.TermsPrivacyConsentRepository
import app.coupons.UserCache
import app.coupons.UserProfileAgent
import app.data.history.ExtraTypeModule
import app.data.history.PurchaseDetailTypeInfo
import app.data.history.PurchaseHistoryChartTypeInfo
import app.interceptors.AppInterceptor
import app.interceptors.CustomInterceptor
import app.network2.ApiServiceFactory
import app.prefs.OAuthPrefs
import app.session.AgentCentralManager
import app.session.AnalyticsV2Manager
import app.session.AppCache
import app.session.PickupStoreRepository
import app.session.AppDataSyncer
import app.session.AuthRepository
import app.session.BiometricsRepository
import app.session.CartRepository
import app.session.CatalogManager
import app.session.ClubManager
import app.session.CoachmarkManager
import app.session.CommunicationBannerManager
import app.session.ConsentsManager
import app.session.CouponsManager
import app.session.DeviceSoundProvider
import app.session.EventPreferences
import app.session.GeneralConfigRepository
import app.session.HomeLoader
import app.session.JalneVelCoupons
import app.session.LoginSession
import app.session.LoyaltyFuelBenefits
import app.session.LoyaltyRepository
import app.session.MelneRiaCardsRepository
import app.session.NifRepository
import app.session.OAuthRepository
import app.session.PinStore
import app.session.PrefsManager
import app.session.ProductRepository
import app.session.RecentSearches
import app.session.SavingsRepository
import app.session.SessionManager
import app.session.ShoppingListManager
import app.session.SignUpManager
import app.session.SmsManager
import app.session.TakeAwayRepository
import app.session.TrackerDispatcher
import app.ui.decoration.ToastHelper
import app.session.UserProfileRepository
import app.session.WeltaNexRepository
import app.toggle.DeviceSoundSource
import appdata.AppInterceptorDataProvider
import com.facebook.appevents.AppEventsLogger
import data.remote.auth.AuthInterceptor
import di.FileProducer
import fetch.PurchaseHistoryChartFetch
import fetch.PurchaseHistoryFetch
import fetch.StringKeyedFetch
import java.time.format.DateTimeFormatter
import managers.PhoneManager
import pt.bravitra.app.data.managers.GarriLiaManager
import pt.bravitra.app.data.workers.OAuthRefreshWorker
import remoteconfig.CoachmarkConfig
import remoteconfig.CouponFeatureConfig
import remoteconfig.GarriLiaRemoteConfig
import remoteconfig.JalneVelFeatureFlag
import remoteconfig.QualaVikRemoteConfig
import remoteconfig.RefreshTokenFeatureFlags
import resources.ResourcesProvider
import session.PurchasesRepository
import zenrerix.QualaVikDetailsType
import zenrerix.QualaVikIsRegisteredType
import zenrerix.QualaVikShownStatusType
import zenrerix.QualaVikStatusType

/**
 * The app's Dagger component, written by hand in place of the one Hilt generates. The singleton
 * part makes the app's services, repositories and managers once; the nested parts are Hilt's
 * activity-retained, activity, fragment, view and view-model components, which the real Hilt
 * runtime hands out through the `*Base` classes' component managers.
 */
class AppComponent(val context: Context) :
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DisableFragmentGetContextFixFlag.FlagEntryPoint,
    PushServiceInjection,
    GeneratedComponent {

    // The singletons, in alphabetical order.

    // Preferences and storage. The "encrypted" preferences are plain ones under their own name:
    // Android's keystore, which encrypted preferences need, is a device part that the host lacks.
    val encryptedPreferences: SharedPreferences by lazy { context.getSharedPreferences("${context.packageName}_encrypted", Context.MODE_PRIVATE) }
    /**
     * Handed to every cache key in key(), together with the two preference files.
     */
    val fileProducer: FileProducer by lazy { StorageFactory.createStore(context) }
    /**
     * The name <package>_preferences is the file that PreferenceManager's default preferences
     * open, so values written through either reach the same store.
     */
    val preferences: SharedPreferences by lazy { context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE) }

    /** A cache key of the tree, with the preferences and files it keeps its value in. */
    private fun <K : PreferenceCacheBase> key(key: K): K = key.also {
        // Each key receives the plain preferences, then the encrypted ones, then the file
        // producer; the first key built is what creates those three lazies.
        PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, preferences)
        PreferenceCacheBaseInjector.injectEncryptedPrefs(it, encryptedPreferences)
        PreferenceCacheBaseInjector.injectDataStoreFileProducer(it, fileProducer)
    }

    // Remote config.
    val remoteConfigConnector by lazy { RemoteConfigConnector() }

    /** A config API of the tree, reading its values through the app's remote config. */
    private fun <C : BaseConfigApi> config(api: C): C = api.also { ValueAssigner.setListener(it, remoteConfigConnector) }

    /**
     * Each config API registers remoteConfigConnector as its listener when first read; a config
     * that nothing reads is never created or registered.
     */
    val coachmarkConfig by lazy { config(CoachmarkConfig()) }
    val couponFeatureConfig by lazy { config(CouponFeatureConfig()) }
    val garriLiaRemoteConfig by lazy { config(GarriLiaRemoteConfig()) }
    val jalneVelFeatureFlag by lazy { config(JalneVelFeatureFlag()) }
    val qualaVikRemoteConfig by lazy { config(QualaVikRemoteConfig()) }
    /**
     * This one instance is shared by appInterceptor and oAuthTokenRepository.
     */
    val refreshTokenFeatureFlags by lazy { config(RefreshTokenFeatureFlags()) }

    // Network.
    private val okHttpDispatcher by lazy { NetworkModule.provideDispatcher() }
    /**
     * One connection pool and one dispatcher serve every client built below; sessionManager
     * receives the same dispatcher.
     */
    private val connectionPool by lazy { NetworkModule.provideConnectionPool() }
    /**
     * A function rather than a lazy value: each call gives a client a fresh builder and its own
     * logging interceptor, while the dispatcher and pool stay shared.
     */
    private fun httpClientBuilder() = NetworkModule.provideHttpClientBuilder(okHttpDispatcher, connectionPool, NetworkModule.provideLoggingInterceptor(), null)
    /**
     * Built over the user, default-store and club-code cache keys; appInterceptor and the agent
     * client's CustomInterceptor both use this instance.
     */
    val appInterceptorDataProvider by lazy { AppInterceptorDataProvider(userKey, storeDefaultKey, clubCodesKey) }
    private val appInterceptor by lazy { AppInterceptor(appInterceptorDataProvider, oAuthTokensProvider, refreshTokenFeatureFlags) }
    /**
     * The agent client authenticates through oAuthTokenRepository with AuthInterceptor and
     * CustomInterceptor, the base client adds nothing to the builder, and the secure client adds
     * appInterceptor. Building this factory therefore builds oAuthTokenRepository and, with it,
     * the token services.
     */
    val apiServiceFactory by lazy {
        ApiServiceFactory(
            context,
            NetworkModule.getBaseUrl(context),
            NetworkModule.provideAgentApiClient(httpClientBuilder(), oAuthTokenRepository, AuthInterceptor(oAuthTokenRepository), CustomInterceptor(appInterceptorDataProvider, oAuthTokenRepository)),
            NetworkModule.provideBaseClient(httpClientBuilder()),
            NetworkModule.provideSecureApiClient(httpClientBuilder(), null, appInterceptor),
        )
    }
    /**
     * The token and auth services use this factory, whose client carries appInterceptor but not
     * oAuthTokenRepository. That keeps the chain oAuthTokenRepository, tokenService, this factory
     * free of any path back to the token repository; such a loop between lazies on one thread
     * would re-enter an initializer until the stack overflowed.
     */
    private val authenticatorServiceFactory by lazy {
        ApiServiceFactory.AuthenticatorServiceFactory(context, NetworkModule.getBaseUrl(context), NetworkModule.provideApiClient(httpClientBuilder(), null, appInterceptor))
    }

    // Services.
    val authService by lazy { AuthService(authenticatorServiceFactory) }
    /**
     * Most services share apiServiceFactory; only authService, controlledTokenService and
     * tokenService use the authenticator factory.
     */
    val catalogService by lazy { CatalogService(apiServiceFactory) }
    val clubsService by lazy { ClubsService(apiServiceFactory) }
    val communicationBannerService by lazy { CommunicationBannerService(apiServiceFactory) }
    val consentsService by lazy { ConsentsService(apiServiceFactory) }
    val controlledTokenService by lazy { ControlledTokenService(authenticatorServiceFactory) }
    val couponsService by lazy { CouponsService(apiServiceFactory) }
    val deviceService by lazy { DeviceService(apiServiceFactory) }
    val fuelBenefitsService by lazy { FuelBenefitsService(apiServiceFactory) }
    val gamificationService by lazy { GamificationService(apiServiceFactory) }
    val garriLiaRepository by lazy { GarriLiaRepository(apiServiceFactory) }
    /**
     * Also given its feature flag, as qualaVikService is given its remote config; every other
     * service gets only a factory.
     */
    val jalneVelService by lazy { JalneVelService(apiServiceFactory, jalneVelFeatureFlag) }
    val loyaltyCardService by lazy { LoyaltyCardService(apiServiceFactory) }
    val melneRiaService by lazy { MelneRiaService(apiServiceFactory) }
    val nifService by lazy { NifService(apiServiceFactory) }
    val onboardingLoginService by lazy { OnboardingLoginService(apiServiceFactory) }
    val onboardingRepository by lazy { OnboardingRepository(apiServiceFactory) }
    val phoneRepository by lazy { PhoneRepository(apiServiceFactory) }
    val pinService by lazy { PinService(apiServiceFactory) }
    val purchaseHistoryService by lazy { PurchaseHistoryService(apiServiceFactory) }
    /**
     * Written as api.QualaVikRepository because the simple name QualaVikRepository is imported
     * from app.session; the qualaVikRepository property further down is that session class, built
     * on top of this service.
     */
    val qualaVikService by lazy { api.QualaVikRepository(apiServiceFactory, qualaVikRemoteConfig) }
    val remoteService by lazy { RemoteService(apiServiceFactory) }
    val savingsService by lazy { SavingsService(apiServiceFactory) }
    val shoppingListService by lazy { ShoppingListService(apiServiceFactory) }
    val smsRepository by lazy { SmsRepository(apiServiceFactory) }
    val storeService by lazy { StoreService(apiServiceFactory) }
    val takeAwayService by lazy { TakeAwayService(apiServiceFactory) }
    val tokenService by lazy { TokenService(authenticatorServiceFactory) }
    val weltaNexService by lazy { WeltaNexService(apiServiceFactory) }

    // Cache keys.
    val accumulatorStepsCache by lazy { key(AccumulatorStepsCacheFactory.create()) }
    val biometricsCache by lazy { key(BiometricsCacheFactory.create()) }
    val bpCardInfoKey by lazy { key(BpCardInfoKeyFactory.create()) }
    val categoriesKey by lazy { key(CategoriesKeyFactory.create()) }
    val clubCodesKey by lazy { key(ClubCodesKeyFactory.create()) }
    val clubListKey by lazy { key(ClubListKeyFactory.create()) }
    val communicationBannersKey by lazy { key(CommunicationBannersKeyFactory.create()) }
    val communicationPreferencesKey by lazy { key(CommunicationPreferencesKeyFactory.create()) }
    val consentsKey by lazy { key(ConsentsKeyFactory.create()) }
    val couponsListKey by lazy { key(CouponsListKeyFactory.create()) }
    val dalmedexKey by lazy { key(DalmedexKeyFactory.create()) }
    val devicePushRegistrationCache by lazy { key(DevicePushRegistrationCacheFactory.create()) }
    val flyersKey by lazy { key(FlyersKeyFactory.create()) }
    val gloryPathRegisteredKey by lazy { key(GloryPathRegisteredKeyFactory.create()) }
    val gloryPathStatusKey by lazy { key(GloryPathStatusKeyFactory.create()) }
    val gloryPathStatusShownKey by lazy { key(GloryPathStatusShownKeyFactory.create()) }
    val jalneVelBannerCache by lazy { key(JalneVelBannerCacheFactory.create()) }
    val loyaltyCardKey by lazy { key(LoyaltyCardKeyFactory.create()) }
    /**
     * Besides key(), this provider also gets OAuthPrefs over encryptedPreferences, so it reaches
     * that file through two paths.
     */
    val oAuthTokensProvider by lazy { key(OAuthTokensProviderFactory.create()).also { OAuthTokensProviderInjector.injectOAuthPrefs(it, OAuthPrefs(encryptedPreferences)) } }
    /**
     * These type-info keys go through key() straight from their constructors rather than from a
     * factory; key() returns the same object with its storage set.
     */
    val purchaseDetailTypeInfo by lazy { key(PurchaseDetailTypeInfo()) }
    val purchaseHistoryChartTypeInfo by lazy { key(PurchaseHistoryChartTypeInfo()) }
    /**
     * The purchase-history list key comes from ExtraTypeModule and is the key purchaseHistoryFetch
     * caches under.
     */
    val purchaseHistoryListType by lazy { key(ExtraTypeModule.provideExtraType()) }
    val qualaVikDetailsType by lazy { key(QualaVikDetailsType()) }
    val qualaVikIsRegisteredType by lazy { key(QualaVikIsRegisteredType()) }
    val qualaVikShownStatusType by lazy { key(QualaVikShownStatusType()) }
    val qualaVikStatusType by lazy { key(QualaVikStatusType()) }
    val recommendationsCatalogCache by lazy { key(RecommendationsCatalogCacheFactory.create()) }
    val savingsKey by lazy { key(SavingsKeyFactory.create()) }
    val searchCatalogCache by lazy { key(SearchCatalogCacheFactory.create()) }
    val storeDefaultKey by lazy { key(StoreDefaultKeyFactory.create()) }
    val storeListKey by lazy { key(StoreListKeyFactory.create()) }
    val supportedCountriesCache by lazy { key(SupportedCountriesCacheFactory.create()) }
    val userKey by lazy { key(UserKeyFactory.create()) }

    // Agents (cached values over the services).
    val bannerRefresher by lazy { BannerRefresher(communicationBannerService, communicationBannersKey) }
    /**
     * Besides its cache key, it takes encryptedPreferences directly.
     */
    val biometricPrefsCache by lazy { BiometricPrefsCache(encryptedPreferences, biometricsCache) }
    val catalogSearchCache by lazy { CatalogSearchCache(catalogService, searchCatalogCache) }
    val categoriesCache by lazy { CategoriesCache(catalogService, categoriesKey) }
    val chosenStoreAgent by lazy { ChosenStoreAgent(storeService, storeDefaultKey) }
    val clubCache by lazy { ClubCache(clubsService, clubListKey) }
    val consentAcceptor by lazy { ConsentAcceptor(gamificationService, qualaVikService, qualaVikIsRegisteredType) }
    /**
     * Built on gamificationService alone, with no cache key; consentAcceptor above uses the same
     * service plus qualaVikService and the registered-status key.
     */
    val consentCache by lazy { ConsentCache(gamificationService) }
    val couponsRepository by lazy { CouponsRepository(couponsService, couponsListKey) }
    val dalmedexAgent by lazy { DalmedexAgent(preferences, dalmedexKey) }
    val devicePushRegistrar by lazy { DevicePushRegistrar(deviceService, devicePushRegistrationCache) }
    val flyerSearchCacheTask by lazy { FlyerSearchCacheTask(catalogService, flyersKey) }
    val fuelBenefitsRefresh by lazy { FuelBenefitsRefresh(fuelBenefitsService, bpCardInfoKey) }
    val garriLiaStatusCache by lazy { GarriLiaStatusCache(garriLiaRepository, gloryPathStatusShownKey) }
    val genericCache by lazy { GenericCache(savingsService, accumulatorStepsCache) }
    val jalneVelCache by lazy { JalneVelCache(jalneVelService, jalneVelBannerCache) }
    val loyaltyCardCache by lazy { LoyaltyCardCache(loyaltyCardService, loyaltyCardKey) }
    val loyaltyRefresh by lazy { LoyaltyRefresh(garriLiaRepository, gloryPathRegisteredKey) }
    /**
     * Refers to oAuthTriesAgent on the next line; with lazy properties only the absence of cycles
     * matters, not the order of declaration. Both share the one oAuthTokensProvider.
     */
    val oAuthTokenRepository: OAuthTokenRepository by lazy { OAuthTokenRepository(tokenService, controlledTokenService, refreshTokenFeatureFlags, oAuthTriesAgent, oAuthTokensProvider) }
    val oAuthTriesAgent by lazy { OAuthTriesAgent(oAuthTokensProvider) }
    val preferencesSyncer by lazy { PreferencesSyncer(remoteService, communicationPreferencesKey) }
    val promotionCache by lazy { PromotionCache(clubsService, clubCodesKey) }
    val purchaseHistoryChartFetch by lazy { PurchaseHistoryChartFetch(purchaseHistoryService, purchaseHistoryChartTypeInfo) }
    val purchaseHistoryFetch by lazy { PurchaseHistoryFetch(purchaseHistoryService, purchaseHistoryListType) }
    val qualaVikCache by lazy { QualaVikCache(qualaVikService, qualaVikDetailsType) }
    val qualaVikStatusCache by lazy { QualaVikStatusCache(qualaVikService, qualaVikShownStatusType) }
    val qualaVikStatusRefreshCache by lazy { QualaVikStatusRefreshCache(qualaVikService, qualaVikStatusType) }
    val recommendationsCache by lazy { RecommendationsCache(catalogService, recommendationsCatalogCache) }
    val savingsRefresh by lazy { SavingsRefresh(savingsService, savingsKey) }
    val serviceRefresh by lazy { ServiceRefresh(garriLiaRepository, gloryPathStatusKey) }
    /**
     * Like consentCache, it holds a service but no cache key.
     */
    val shortLivedCache by lazy { ShortLivedCache(melneRiaService) }
    val storeCache by lazy { StoreCache(storeService, storeListKey) }
    val stringKeyedFetch by lazy { StringKeyedFetch(purchaseHistoryService, purchaseDetailTypeInfo) }
    val termsPrivacyConsentRepository by lazy { TermsPrivacyConsentRepository(consentsService, consentsKey) }
    val userCache by lazy { UserCache(onboardingLoginService, supportedCountriesCache) }
    val userProfileAgent by lazy { UserProfileAgent(remoteService, userKey) }

    // Repositories and managers.
    val agentCentralManager by lazy {
        // Lists 27 agents; catalogSearchCache, categoriesCache, flyerSearchCacheTask,
        // recommendationsCache and the three purchase-history fetches are not among them. Building
        // the manager builds every listed agent with its service and key, and sessionManager
        // receives this instance.
        AgentCentralManager(listOf<AgentBase<*, *>>(bannerRefresher, biometricPrefsCache, chosenStoreAgent, clubCache, consentAcceptor, consentCache, couponsRepository, dalmedexAgent, devicePushRegistrar, fuelBenefitsRefresh, garriLiaStatusCache, genericCache, jalneVelCache, loyaltyCardCache, loyaltyRefresh, preferencesSyncer, promotionCache, qualaVikCache, qualaVikStatusCache, qualaVikStatusRefreshCache, savingsRefresh, serviceRefresh, shortLivedCache, storeCache, termsPrivacyConsentRepository, userCache, userProfileAgent))
    }
    val analyticsV2Manager by lazy { AnalyticsV2Manager() }
    val appCache by lazy { AppCache() }
    val appDataSyncer by lazy {
        // Takes 35 of the values above, starting with the OAuth tries agent and token repository;
        // reading it first creates all of them.
        AppDataSyncer(oAuthTriesAgent, oAuthTokenRepository, qualaVikCache, consentCache, consentAcceptor, qualaVikStatusRefreshCache, qualaVikStatusCache, purchaseHistoryFetch, stringKeyedFetch, purchaseHistoryChartFetch, genericCache, categoriesCache, biometricPrefsCache, clubCache, promotionCache, chosenStoreAgent, dalmedexAgent, bannerRefresher, termsPrivacyConsentRepository, couponsRepository, devicePushRegistrar, flyerSearchCacheTask, fuelBenefitsRefresh, loyaltyRefresh, garriLiaStatusCache, serviceRefresh, loyaltyCardCache, shortLivedCache, recommendationsCache, savingsRefresh, catalogSearchCache, jalneVelCache, storeCache, userProfileAgent, preferencesSyncer)
    }
    val authRepository by lazy { AuthRepository(phoneRepository, oAuthRepository) }
    /**
     * Asks the platform once for the BiometricManager of context and keeps it.
     */
    val biometricManager: BiometricManager by lazy { BiometricManager.from(context) }
    val biometricsRepository by lazy { BiometricsRepository(biometricPrefsCache) }
    val cartRepository by lazy { CartRepository() }
    /**
     * Gets the four catalog caches left out of agentCentralManager, along with chosenStoreAgent
     * and userProfileAgent.
     */
    val catalogManager by lazy { CatalogManager(catalogSearchCache, categoriesCache, recommendationsCache, flyerSearchCacheTask, chosenStoreAgent, userProfileAgent) }
    val clubManager by lazy { ClubManager(clubCache) }
    val coachmarkManager by lazy { CoachmarkManager(preferences, dalmedexAgent, coachmarkConfig) }
    val communicationBannerManager by lazy { CommunicationBannerManager(bannerRefresher, chosenStoreAgent) }
    val consentsManager by lazy { ConsentsManager(consentsService, termsPrivacyConsentRepository, userProfileAgent) }
    val couponsManager by lazy { CouponsManager(couponsRepository, userProfileAgent, chosenStoreAgent, dateTimeFormatter, couponFeatureConfig) }
    /**
     * Formats as day/month/year followed by 24-hour hours:minutes. This one instance serves
     * couponsManager and savingsRepository and is declared after its first user, which lazy
     * allows.
     */
    private val dateTimeFormatter by lazy { DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm") }
    val deviceSoundProvider by lazy { DeviceSoundProvider(DeviceSoundSource(context)) }
    internal val eventPreferences by lazy { EventPreferences(prefsManager) }
    val garriLiaManager by lazy { GarriLiaManager(consentsService, garriLiaRepository, garriLiaRemoteConfig, userProfileAgent, serviceRefresh, garriLiaStatusCache, loyaltyRefresh, chosenStoreAgent) }
    val generalConfigRepository by lazy { GeneralConfigRepository(couponFeatureConfig) }
    val homeLoader by lazy { HomeLoader(chosenStoreAgent, userProfileAgent, storeCache, sessionManager, flyerSearchCacheTask, categoriesCache, bannerRefresher, recommendationsCache, catalogSearchCache, couponsRepository, couponsManager) }
    val jalneVelCoupons by lazy { JalneVelCoupons(jalneVelCache, couponsRepository, userProfileAgent, jalneVelService) }
    val loginSession by lazy { LoginSession(onboardingLoginService, oAuthRepository, userProfileAgent, oAuthTokenRepository, pinStore, userCache) }
    val loyaltyFuelBenefits by lazy { LoyaltyFuelBenefits(fuelBenefitsRefresh, loyaltyCardCache) }
    val loyaltyRepository by lazy { LoyaltyRepository(loyaltyCardService, loyaltyCardCache, prefsManager, promotionCache, couponsRepository, fuelBenefitsRefresh, savingsRefresh) }
    val melneRiaCardsRepository by lazy { MelneRiaCardsRepository(shortLivedCache, melneRiaService, userProfileAgent, userCache) }
    val nifRepository by lazy { NifRepository(nifService) }
    val oAuthRepository by lazy { OAuthRepository(authService, oAuthTokenRepository, oAuthTriesAgent) }
    val phoneManager by lazy { PhoneManager(authRepository) }
    val pickupStoreRepository by lazy { PickupStoreRepository(homeLoader, takeAwayRepository) }
    /**
     * Apart from key(), OAuthPrefs and biometricPrefsCache, pinStore is the only holder here given
     * encryptedPreferences.
     */
    val pinStore by lazy { PinStore(encryptedPreferences) }
    val prefsManager by lazy { PrefsManager(preferences) }
    val productRepository by lazy { ProductRepository() }
    /**
     * The three purchase-history fetches are also passed to appDataSyncer.
     */
    val purchasesRepository by lazy { PurchasesRepository(purchaseHistoryFetch, stringKeyedFetch, purchaseHistoryChartFetch) }
    /**
     * The session-level QualaVikRepository combines the five QualaVik and consent caches with the
     * profile agent, the store agent and the service.
     */
    val qualaVikRepository by lazy { QualaVikRepository(consentCache, consentAcceptor, qualaVikStatusRefreshCache, qualaVikStatusCache, qualaVikCache, userProfileAgent, chosenStoreAgent, qualaVikService) }
    val recentSearches by lazy { RecentSearches(prefsManager) }
    val resourcesProvider by lazy { ResourcesProvider(context) }
    val savingsRepository by lazy { SavingsRepository(savingsRefresh, genericCache, couponsRepository, userProfileAgent, couponFeatureConfig, couponsManager, dateTimeFormatter) }
    /**
     * Gets okHttpDispatcher itself, the one every HTTP client above shares, together with
     * agentCentralManager and loginSession, so reading it first builds all the listed agents.
     */
    val sessionManager by lazy { SessionManager(okHttpDispatcher, oAuthTokenRepository, pinService, prefsManager, oAuthRepository, userProfileAgent, devicePushRegistrar, agentCentralManager, loginSession) }
    val shoppingListManager by lazy { ShoppingListManager(shoppingListService) }
    val signUpManager by lazy { SignUpManager(onboardingRepository, oAuthRepository, userProfileAgent, sessionManager) }
    val smsManager by lazy { SmsManager(smsRepository, oAuthRepository, userProfileAgent) }
    val takeAwayRepository by lazy { TakeAwayRepository(takeAwayService) }
    val toastHelper by lazy { ToastHelper(context) }
    /**
     * Dispatches to a list holding a single event logger made from context when first read.
     */
    val trackerDispatcher by lazy { TrackerDispatcher(listOf(FacebookEventLogger(AppEventsLogger.newLogger(context)))) }
    val userProfileRepository by lazy { UserProfileRepository(remoteService, userProfileAgent, oAuthTokenRepository, userKey, preferencesSyncer) }
    val weltaNexRepository by lazy { WeltaNexRepository(weltaNexService, oAuthTokenRepository) }

    /** The workers WorkManager makes through Hilt's worker factory, by class name. */
    val hiltWorkerFactory: HiltWorkerFactory by lazy {
        // The map has one entry, keyed by OAuthRefreshWorker's class name. Its lambda reads
        // oAuthTokenRepository only when a worker is made, so the token repository is created with
        // the first worker rather than with this factory.
        WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
            mapOf(OAuthRefreshWorker::class.java.name to Provider<WorkerAssistedFactory<out ListenableWorker>> { WorkerAssistedFactory { context, params -> OAuthRefreshWorker(context, params, oAuthTokenRepository) } }),
        )
    }

    /** The view models Hilt makes, each from the SavedStateHandle of its owner (one line a feature). */
    private val viewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> by lazy {
        // putAll overwrites equal keys, so if two feature maps registered the same view model
        // class, the later line here would win. Each feature getter runs once, inside this lazy.
        buildMap {
            putAll(homeViewModels)
            putAll(listsViewModels)
            putAll(loyaltyViewModels)
            putAll(oldLoginViewModels)
            putAll(oldPhoneViewModels)
            putAll(oldOnboardingViewModels)
            putAll(oldLockViewModels)
            putAll(oldRecoverViewModels)
            putAll(oldTakeAwayViewModels)
            putAll(productsViewModels)
            putAll(accountViewModels)
            putAll(pushViewModels)
            putAll(signInViewModels)
            putAll(startViewModels)
            putAll(takeAwayViewModels)
            putAll(termsViewModels)
            putAll(oldGamesViewModels)
        }
    }

    /** The ScreenModels that Voyager screens ask for by class, and the factories of the others. */
    private val screenModels: Map<Class<out ScreenModel>, () -> ScreenModel> by lazy {
        // The same rule holds for ScreenModels: a class in two maps keeps the lambda of the later
        // putAll.
        buildMap {
            putAll(gamesScreenModels)
            putAll(oldGamesScreenModels)
            putAll(loyaltyScreenModels)
            putAll(accountScreenModels)
            putAll(homeScreenModels)
            putAll(preLockScreenModels)
            putAll(preferencesScreenModels)
            putAll(signInScreenModels)
            putAll(startScreenModels)
            putAll(takeAwayScreenModels)
        }
    }
    /**
     * Only the loyalty and sign-in features contribute ScreenModelFactory classes.
     */
    private val screenModelFactories: Map<Class<out ScreenModelFactory>, () -> ScreenModelFactory> by lazy {
        buildMap {
            putAll(loyaltyScreenModelFactories)
            putAll(signInScreenModelFactories)
        }
    }

    /**
     * Each call gives a fresh builder, and each build gives a new RetainedComponent with its own
     * lifecycle; the SavedStateHandleHolder is accepted and dropped.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    /**
     * An empty set supplies no value for the flag, leaving Hilt's default in place; getFlags below
     * does the same for the other flag entry point.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun getFlags(): Set<Boolean> = emptySet()

    /**
     * Makes a new factory on each call. Every class in viewModels is marked true as one Hilt
     * creates. The builder keeps the last handle passed in, falls back to an empty
     * SavedStateHandle if none was passed, and ignores the lifecycle.
     */
    private fun viewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModels.keys.associateWith { true },
            object : ViewModelComponentBuilder {
                private var handle = SavedStateHandle()
                override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                // Each build wraps the current handle in a new ViewModels component, whose
                // providers all share that handle.
                override fun build(): ViewModelComponent = ViewModels(handle)
            },
        )

    /**
     * Hilt's activity-retained component: each instance holds its own RetainedLifecycleImpl and
     * hands out activity components.
     */
    inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            // lateinit: calling build() before activity() throws
            // UninitializedPropertyAccessException.
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = Activities(activity)
        }
    }

    inner class ViewModels(private val handle: SavedStateHandle) : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each provider calls the feature lambda anew, so every get() creates a separate view
         * model over this component's handle.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            viewModels.mapValues { (_, create) -> Provider { create(handle) } }

        /**
         * No assisted view models are registered, so the assisted map is empty.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    /**
     * One per activity. It implements every feature's injection interface, so whichever injector
     * an activity asks for is found here, and it also serves ScreenModels and the view-model
     * factory.
     */
    inner class Activities(val activity: Activity) : ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ScreenModelEntryPoint,
        HomeInjection,
        ListsInjection,
        LoyaltyInjection,
        ProductsInjection,
        AccountInjection,
        SignInInjection,
        StartInjection,
        TermsInjection,
        TakeAwayInjection,
        PushInjection,
        OldLoginInjection,
        OldPhoneInjection,
        OldOnboardingInjection,
        OldLockInjection,
        OldTakeAwayInjection,
        Injection {
        /**
         * The injection interfaces read the app-wide singletons through this; nothing is created
         * per activity.
         */
        override val component get() = this@AppComponent

        /**
         * Builds a fresh factory on each call, over the same app-wide viewModels map.
         */
        override fun getHiltInternalFactoryFactory() = viewModelFactory()

        /**
         * Wraps each ScreenModel lambda in a Provider; every get() makes a new instance.
         */
        override fun screenModels(): Map<Class<out ScreenModel>, Provider<ScreenModel>> =
            screenModels.mapValues { (_, create) -> Provider { create() } }

        override fun screenModelFactories(): Map<Class<out ScreenModelFactory>, Provider<ScreenModelFactory>> =
            screenModelFactories.mapValues { (_, create) -> Provider { create() } }

        /**
         * Follows the same lateinit rule as the activity builder: fragment() must be called before
         * build().
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = Fragments(fragment)
        }

        /**
         * The view is ignored and the ViewComponent is empty, so views get nothing through it.
         */
        override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
            override fun view(view: View) = this
            override fun build(): ViewComponent = object : ViewComponent {}
        }
    }

    /**
     * Besides Injection, fragments implement only the home, loyalty and products injections; the
     * other feature injectors are not implemented here.
     */
    inner class Fragments(val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        HomeInjection,
        LoyaltyInjection,
        ProductsInjection,
        Injection {
        /**
         * This is the same outer AppComponent the activities return, so fragments and their
         * activity share every singleton.
         */
        override val component get() = this@AppComponent
        /**
         * Fragment view models use the same map and handle flow as activity view models.
         */
        override fun getHiltInternalFactoryFactory() = viewModelFactory()
    }
}

/** The component that a feature's injection interface (its `*Injector`s' methods) reads from. */
interface Injection {
    /**
     * Activities and Fragments both return their enclosing AppComponent here, so no feature gets a
     * separate copy of the graph.
     */
    val component: AppComponent
}
