/*
 * Supplies the ViewModels for the push dispatcher, version control and debug screens as lambdas
 * keyed by class. CacheViewModelFactory receives many of the component's cache, refresh and
 * repository properties in one call. There are two injection interfaces. PushInjection,
 * implemented by the activity components, sets fields on the dispatcher and notification landing
 * activities through their field injectors. PushServiceInjection is implemented by the app's
 * component itself and fills the messaging service's fields from AppComponent.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.debug.cache.CacheInjector
import app.debug.cache.CacheViewModelFactory
import app.extensions.VersionControlInjector
import app.pushnotification.NotificationLandingActivityFieldInjector
import app.pushnotification.NotificationLandingActivityInjector
import app.pushnotification.PushNotificationDispatcherActivityFieldInjector
import app.pushnotification.PushNotificationDispatcherActivityInjector
import app.pushnotification.PushNotificationDispatcherViewModelFactory
import app.pushnotification.PushNotificationMessagingServiceFieldInjector
import app.pushnotification.PushNotificationMessagingServiceInjector
import presentation.debug.DebugActivity
import presentation.debug.DebugViewModel
import pt.bravitra.app.presentation.common.versioncontrol.VersionControlActivity
import pt.bravitra.app.presentation.common.versioncontrol.VersionControlViewModel
import pt.bravitra.app.presentation.debug.cache.CacheActivity
import pt.bravitra.app.presentation.debug.cache.CacheViewModel
import pt.bravitra.app.services.NotificationLandingActivity
import pt.bravitra.app.services.PushNotificationDispatcherActivity
import pt.bravitra.app.services.PushNotificationDispatcherViewModel
import pt.bravitra.app.services.PushNotificationMessagingService
import text.CouponsListMapperKt

/** Push notifications, links, forced update and the debug screens: their view models and the injection of their activities. */
internal val AppComponent.pushViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        CacheViewModel::class.java to { handle ->
            CacheViewModelFactory.create(
                handle, resourcesProvider, genericCache, categoriesCache, clubCache, promotionCache, chosenStoreAgent, couponsListKey, bannerRefresher,
                termsPrivacyConsentRepository, couponsRepository, flyerSearchCacheTask, fuelBenefitsRefresh, loyaltyRefresh, garriLiaStatusCache,
                serviceRefresh, loyaltyCardCache, recommendationsCache, savingsRefresh, catalogSearchCache, jalneVelCache, storeCache, userProfileAgent,
            )
        },
        DebugViewModel::class.java to { handle -> DebugViewModel(handle) },
        PushNotificationDispatcherViewModel::class.java to { handle -> PushNotificationDispatcherViewModelFactory.createViewModel(handle, resourcesProvider, homeLoader, catalogManager) },
        VersionControlViewModel::class.java to { handle -> VersionControlViewModel(handle) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface PushInjection : Injection, PushNotificationDispatcherActivityInjector, NotificationLandingActivityInjector,
    VersionControlInjector, CacheInjector, CouponsListMapperKt {
    // The version control activity gets no fields, and VersionControlViewModel takes only the
    // handle.
    override fun inject(activity: VersionControlActivity) {}

    // The cache debug activity gets nothing here, and all the caches reach its view model through
    // CacheViewModelFactory instead.
    override fun inject(activity: CacheActivity) {}

    // DebugActivity receives nothing, and DebugViewModel is built from the handle alone.
    override fun inject(activity: DebugActivity) {}

    // The dispatcher activity gets the component's appCache, and the expression body returns
    // whatever injectField returns.
    override fun injectMembers(injectable: PushNotificationDispatcherActivity) = PushNotificationDispatcherActivityFieldInjector.injectField(injectable, component.appCache)

    // The landing activity gets prefsManager rather than appCache, through its own field injector.
    override fun injectMembers(injectable: NotificationLandingActivity) = NotificationLandingActivityFieldInjector.injectField(injectable, component.prefsManager)
}

/** Implemented by the app's component: the push service, which Android starts outside any activity. */
interface PushServiceInjection : PushNotificationMessagingServiceInjector {
    /**
     * Sets four fields on the service from AppComponent properties, in this order: sessionManager,
     * couponsManager, chosenStoreAgent and toastHelper, each through its own
     * PushNotificationMessagingServiceFieldInjector call.
     */
    override fun injectMembers(injectable: PushNotificationMessagingService) {
        // As a precondition, the implementer must itself be an AppComponent. On any other
        // implementer this cast throws ClassCastException before any field is set.
        val component = this as AppComponent
        PushNotificationMessagingServiceFieldInjector.injectNotificationHelper(injectable, component.sessionManager)
        PushNotificationMessagingServiceFieldInjector.injectProvider(injectable, component.couponsManager)
        PushNotificationMessagingServiceFieldInjector.injectRepository(injectable, component.chosenStoreAgent)
        PushNotificationMessagingServiceFieldInjector.injectCoordinator(injectable, component.toastHelper)
    }
}
