/*
 * Maps the older sign-in ViewModel classes to lambdas that build them from a SavedStateHandle and
 * the AppComponent's properties. FetchTermsAndConditionsViewModel goes through
 * FetchTermsViewModelFactory, and the rest are constructed directly. OldLoginInjection adds the
 * terms activity's injector with an empty default, so a component implementing it needs no
 * override.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.login.terms.FetchTermsViewModelFactory
import presentation.login.phone.terms.FetchTermsAndConditionsViewModel
import pt.bravitra.app.presentation.landing.intro.IntroViewModel
import pt.bravitra.app.presentation.login.phone.validate.LoginPhoneViewModel
import pt.bravitra.app.presentation.login.pin.insert.InsertPinViewModel
import pt.bravitra.app.presentation.login.phone.terms.FetchTermsAndConditionsActivity
import terms.FetchTermsAndConditionsActivityInjector

/** The older sign-in screens (intro, phone, PIN, terms loading): their view models and the injection of their activities. */
internal val AppComponent.oldLoginViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        FetchTermsAndConditionsViewModel::class.java to { handle -> FetchTermsViewModelFactory.newInstance(handle, resourcesProvider, consentsManager) },
        InsertPinViewModel::class.java to { handle -> InsertPinViewModel(handle, resourcesProvider, loginSession, weltaNexRepository) },
        IntroViewModel::class.java to { handle -> IntroViewModel(handle, consentsManager, prefsManager) },
        LoginPhoneViewModel::class.java to { handle -> LoginPhoneViewModel(handle, smsManager, consentsManager) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface OldLoginInjection : Injection, FetchTermsAndConditionsActivityInjector {
    // Nothing is set on the terms activity, and its view model, carrying consentsManager, comes
    // from oldLoginViewModels.
    override fun injectActivity(activity: FetchTermsAndConditionsActivity) {}
}
