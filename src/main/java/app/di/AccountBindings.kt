/*
 * Registers the account, profile, settings, invoice and purchase screens with AppComponent.
 * accountViewModels maps each view model class to a lambda that builds it from its owner's
 * SavedStateHandle and the component's lazy singletons, and accountScreenModels does the same for
 * the dashboard ScreenModel without a handle; AppComponent merges both into its own lookups.
 * AccountInjection gives these activities inject methods whose bodies are all empty, so no field
 * of an activity is set through them.
 */
package app.di

import accountscreen.DashboardViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.email.edit.EditEmailInjector
import cafe.adriel.voyager.core.model.ScreenModel
import app.email.edit.EditEmailViewModelFactory
import app.navigation.GameStage
import app.nif.EditNifInjector
import app.purchases.PurchaseProductsInjector
import app.purchases.PurchaseProductsViewModelFactory
import app.presentation.settings.SettingsViewModelModule
import jalribex.JalriBexInjector
import jalribex.JalriBexViewModelFactory
import presentation.account.profile.ProfileInjector
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate.EditBirthDateActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate.EditBirthDateViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.email.EditEmailViewModel
import pt.bravitra.app.presentation.account.loggedAccount.profile.nif.EditNifActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.nif.EditNifViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteLoggedAccountViewModel
import pt.bravitra.app.presentation.account.profile.email.JalriBexActivity
import pt.bravitra.app.presentation.account.profile.email.JalriBexViewModel
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailActivity
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel
import pt.bravitra.app.presentation.purchases.list.PurchaseListActivity
import pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsActivity
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel
import purchasedetail.PurchaseDetailActivityInjector
import purchases.PurchaseListInjector
import purchases.PurchaseListViewModelFactory
import app.account.invoice.EletronicInvoiceLandingInjector
import app.account.invoice.EletronicInvoiceViewModelFactory
import app.account.navigation.DeleteAccountInjector
import app.account.termsofuse.TermsOfUseInjector
import app.presentation.settings.SettingsInjector
import app.presentation.invoice.MelmeVikEditEmailActivityInjector
import app.presentation.invoice.MelmeVikEditEmailViewModelFactory
import melmevik.MelmeVikStatusInjector
import app.invoice.MelmeVikView
import invoicephone.MelmeVikPhoneInjector
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone.MelmeVikPhoneActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.phone.MelmeVikPhoneViewModel
import app.invoice.MelmeVikViewModelFactory
import app.presentation.invoice.MelmeVikEmailActivityInjector
import app.presentation.invoice.MelmeVikEmailViewModelFactory
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.MelmeVikViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEmailViewModel
import melmevik.MelmeVikStatusViewModelFactory
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email.MelmeVikEditEmailViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.delete.DeleteAccountActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceLandingActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseViewModel
import pinsettings.ChangePinInjector
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinViewModel

/**
 * The account hub, profile, settings, preferences, account deletion, electronic invoices and
 * purchase history: their view models, ScreenModels and the injection of their activities.
 */
internal val AppComponent.accountViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        DeleteLoggedAccountViewModel::class.java to { handle -> DeleteLoggedAccountViewModel(handle, remoteService, loginSession, sessionManager, userProfileRepository) },
        EditBirthDateViewModel::class.java to { handle -> EditBirthDateViewModel(handle, resourcesProvider, userProfileRepository) },
        EditEmailViewModel::class.java to { handle -> EditEmailViewModelFactory.create(handle, resourcesProvider, userProfileRepository, trackerDispatcher) },
        EditNifViewModel::class.java to { handle -> EditNifViewModel(handle, nifRepository, userProfileRepository) },
        JalriBexViewModel::class.java to { handle -> JalriBexViewModelFactory.create(handle, resourcesProvider, trackerDispatcher, userProfileRepository) },
        ProfileViewModel::class.java to { handle -> ProfileViewModel(handle, userProfileRepository) },
        PurchaseDetailViewModel::class.java to { handle -> PurchaseDetailViewModel(handle, purchasesRepository, cartRepository) },
        PurchaseListViewModel::class.java to { handle -> PurchaseListViewModelFactory.create(handle, resourcesProvider, savingsRepository, purchasesRepository) },
        PurchaseProductsViewModel::class.java to { handle -> PurchaseProductsViewModelFactory.create(handle, resourcesProvider, shoppingListManager, cartRepository) },
        SettingsViewModel::class.java to { handle -> SettingsViewModelModule.provideSettingsViewModel(handle, resourcesProvider, loyaltyRepository, sessionManager, consentsManager, biometricsRepository, prefsManager, coachmarkManager, userProfileRepository) },
        EletronicInvoiceViewModel::class.java to { handle -> EletronicInvoiceViewModelFactory.newInstance(handle, resourcesProvider, loyaltyRepository, userProfileRepository) },
        TermsOfUseViewModel::class.java to { handle -> TermsOfUseViewModel(handle, resourcesProvider, consentsManager) },
        MelmeVikStatusViewModel::class.java to { handle -> MelmeVikStatusViewModelFactory.create(handle, resourcesProvider, loyaltyRepository) },
        MelmeVikEditEmailViewModel::class.java to { handle -> MelmeVikEditEmailViewModelFactory.create(handle, resourcesProvider, trackerDispatcher) },
        MelmeVikViewModel::class.java to { handle -> MelmeVikViewModelFactory.provideViewModel(handle, resourcesProvider, loyaltyRepository, userProfileRepository) },
        MelmeVikEmailViewModel::class.java to { handle -> MelmeVikEmailViewModelFactory.create(handle, resourcesProvider, userProfileRepository, loyaltyRepository, trackerDispatcher) },
        MelmeVikPhoneViewModel::class.java to { handle -> MelmeVikPhoneViewModel(handle, resourcesProvider, loyaltyRepository, trackerDispatcher) },
        ChangePinViewModel::class.java to { handle -> ChangePinViewModel(handle, resourcesProvider, sessionManager) },
    )

/**
 * As a getter it builds a new map on each read; AppComponent reads it once, inside its lazy
 * screenModels.
 */
internal val AppComponent.accountScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        DashboardViewModel::class.java to {
            // Takes no SavedStateHandle, unlike the view models above. Each run of the lambda
            // makes a new DashboardViewModel over the shared singletons, and the first run may
            // create those singletons.
            DashboardViewModel(resourcesProvider, userProfileRepository, loyaltyRepository, savingsRepository, couponsManager, loyaltyFuelBenefits)
        },
    )

/** Implemented by the activity components: the injections of these screens. */
interface AccountInjection : Injection, EditEmailInjector, EditNifInjector, GameStage, JalriBexInjector, ProfileInjector,
    PurchaseDetailActivityInjector, PurchaseListInjector, PurchaseProductsInjector,
    SettingsInjector, EletronicInvoiceLandingInjector, DeleteAccountInjector, TermsOfUseInjector,
    MelmeVikStatusInjector, MelmeVikEditEmailActivityInjector, MelmeVikView, MelmeVikEmailActivityInjector,
    MelmeVikPhoneInjector, ChangePinInjector {
    // Sets nothing on the activity. EditBirthDateViewModel is built in the map above with the
    // resources provider and user profile repository.
    override fun inject(activity: EditBirthDateActivity) {}

    // Empty. EditEmailViewModel goes through its factory, which also receives the tracker
    // dispatcher.
    override fun inject(activity: EditEmailActivity) {}

    // Empty. EditNifViewModel is constructed directly over the NIF and user profile repositories.
    override fun inject(activity: EditNifActivity) {}

    // Empty. JalriBexViewModel's factory takes the same four arguments as the email editor's, in a
    // different order.
    override fun inject(activity: JalriBexActivity) {}

    // Empty. ProfileViewModel needs only the handle and the user profile repository.
    override fun inject(activity: ProfileActivity) {}

    // Overrides a method named injectActivity rather than inject; the body still sets nothing.
    override fun injectActivity(activity: PurchaseDetailActivity) {}

    // Empty. PurchaseListViewModel's factory combines the savings and purchases repositories.
    override fun injectActivity(activity: PurchaseListActivity) {}

    // The parameter name differs from the others, but the override is matched by its signature;
    // nothing is set.
    override fun inject(purchaseProductsActivity: PurchaseProductsActivity) {}

    // Also empty. SettingsViewModel itself comes from SettingsViewModelModule with the handle and
    // eight singletons.
    override fun injectSettings(activity: SettingsActivity) {}

    // Empty. EletronicInvoiceViewModel is made through newInstance, where the other factories here
    // use create or provideViewModel.
    override fun inject(activity: EletronicInvoiceLandingActivity) {}

    // Empty. DeleteLoggedAccountViewModel in the map above uses the remote service, login session,
    // session manager and user profile repository.
    override fun inject(activity: DeleteAccountActivity) {}

    // Empty. TermsOfUseViewModel is given consentsManager along with the resources provider.
    override fun inject(activity: TermsOfUseActivity) {}

    // Empty. MelmeVikStatusViewModel gets only the resources provider and the loyalty repository.
    override fun injectActivity(activity: MelmeVikStatusActivity) {}

    // The activity parameter is named target here; the body is empty like the rest.
    override fun injectActivity(target: MelmeVikEditEmailActivity) {}

    // This override is named bind and takes the activity as m; it sets nothing either.
    override fun bind(m: MelmeVikActivity) {}

    // Empty. MelmeVikEmailViewModel takes four singletons besides the handle, the most of the
    // MelmeVik view models.
    override fun injectActivity(target: MelmeVikEmailActivity) {}

    // Empty. MelmeVikPhoneViewModel is constructed directly, while the other MelmeVik view models
    // go through factories.
    override fun injectActivity(activity: MelmeVikPhoneActivity) {}

    // Empty. ChangePinViewModel gets the session manager next to the resources provider.
    override fun injectActivity(activity: ChangePinActivity) {}
}
