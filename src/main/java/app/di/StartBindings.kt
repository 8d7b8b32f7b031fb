/*
 * Builds the main activity's view model and the home ScreenModel from the AppComponent's
 * dependencies. StartInjection fills MainActivity's fields and gives SplashActivity its analytics
 * dispatcher. The view model lambda ignores its SavedStateHandle.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.home2.HomeViewModel
import app.home2.MainActivityFieldInjector
import app.home2.MainActivityInjector
import cafe.adriel.voyager.core.model.ScreenModel
import pt.bravitra.app.presentation.landing.splash.SplashActivity
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.main.MainActivityViewModel
import splashinjection.SplashInjector
import widgets.UiWidgets

/** The launcher and the main activity: their view models and the injection of their fields. */
internal val AppComponent.startViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        MainActivityViewModel::class.java to { _ ->
            MainActivityViewModel(
                userProfileRepository, biometricsRepository, shoppingListManager, homeLoader, jalneVelCoupons, sessionManager, analyticsV2Manager,
            )
        },
    )

/**
 * Every call gives a new HomeViewModel. It shares shoppingListManager, homeLoader and
 * jalneVelCoupons with MainActivityViewModel above.
 */
internal val AppComponent.startScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        HomeViewModel::class.java to { HomeViewModel(couponsManager, shoppingListManager, homeLoader, jalneVelCoupons, userProfileRepository, sessionManager) },
    )

/** Implemented by the activity components. */
interface StartInjection : Injection, MainActivityInjector, SplashInjector {
    // A new UiWidgets instance is made for each injection and passed with the activity to
    // MainActivityFieldInjector.
    override fun injectMembers(injectable: MainActivity) = MainActivityFieldInjector.injectField(injectable, UiWidgets())

    override fun inject(activity: SplashActivity) {
        // The component here comes from Injection. SplashActivity's analyticsManager is set to the
        // same trackerDispatcher that the other screens receive.
        activity.analyticsManager = component.trackerDispatcher
    }
}
