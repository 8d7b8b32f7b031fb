/*
 * Collects the constructors for the loyalty, card and club screens into lookup tables keyed by
 * class, along with the injection hooks their activities call. loyaltyViewModels maps each
 * ViewModel class to a lambda that takes the SavedStateHandle and builds the instance from the
 * receiving AppComponent's properties, either directly or through a factory object.
 * loyaltyScreenModels does the same for Voyager ScreenModels, which take no handle. Each getter
 * builds a new map on every read, and nothing is constructed until a caller looks up a class and
 * invokes its lambda, so the component's properties are read at creation time. LoyaltyInjection
 * gives every inherited injector method a default body.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.clubs.baby.TorteNiaUpdateInjector
import calvavo.AvailableCardsResumeInjector
import calvavo.AvailableCardsResumeViewModelFactory
import calvavo.CardRegistrationResumeInjector
import calvavo.CardRegistrationResumeViewModelFactory
import cardregistrationinjection.CardRegistrationInjector
import cardstatusinjection.CardRegistrationStatusInjector
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationActivity
import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeActivity
import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeViewModel
import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeActivity
import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeViewModel
import pt.bravitra.app.presentation.home.loyaltycard.status.CardRegistrationStatusActivity
import app.clubs.options2.IxdaTixUpdateInjector
import app.ixdatix.IxdaTixSuccessInjector
import app.tortenia.TorteNiaHomeView
import ixdatix.IxdaTixHomeBindings
import ixdatix.IxdaTixHomeInjector
import pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeActivity
import pt.bravitra.app.presentation.clubs.baby.success.TorteNiaSuccessActivity
import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateActivity
import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeActivity
import pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessActivity
import pt.bravitra.app.presentation.clubs.wine.update.IxdaTixUpdateActivity
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessActivity
import tortenia.TorteNiaSuccessActivityInjector
import virtualcard.VirtualCardSuccessInjector
import app.association.ui.AssociationsFragment
import app.association.ui.ComponentInjector
import app.clubs.baby.TorteNiaUpdateViewModelFactory
import app.feature.user.UserStatusUseCase
import app.home.loyalty.LoyaltyCardInvitesInjector
import app.home.loyalty.LoyaltyCardInvitesViewModelFactory
import app.loyalty2.LoyaltyActivityInjector
import app.loyalty2.LoyaltyCardFetcher
import app.loyalty2.LoyaltyViewModelModule
import app.presentation.clubs.ClubViewModelModule
import app.presentation.loyalty.OnboardingResumeViewModel
import app.tortenia.TorteNiaHomeViewModelFactory
import associations.AssociationsInjector
import associations.AssociationsViewModelFactory
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.hilt.ScreenModelFactory
import ixdatix.IxdaTixHomeViewModelFactory
import loyalty.LoyaltyPendingViewModel
import melneria.CreateMelneRiaViewModel
import pm.ClubHomeViewModel
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyActivity
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyViewModel
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsActivity
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations.AssociationsViewModel
import pt.bravitra.app.presentation.clubs.ClubViewModel
import pt.bravitra.app.presentation.clubs.baby.home.TorteNiaHomeViewModel
import pt.bravitra.app.presentation.clubs.baby.success.TorteNiaWelcomeViewModel
import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateViewModel
import pt.bravitra.app.presentation.clubs.wine.home.IxdaTixHomeViewModel
import pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessViewModel
import pt.bravitra.app.presentation.clubs.wine.update.IxdaTixUpdateViewModel
import pt.bravitra.app.presentation.common.loyalty.removed.LoyaltyRemovedViewModel
import pt.bravitra.app.presentation.common.loyaltycard.requests.LoyaltyCardInvitesActivity
import pt.bravitra.app.presentation.common.loyaltycard.virtualcard.VirtualCardDataConfirmationViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests.LoyaltyCardInvitesViewModel
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardPreferencesViewModel
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard.VirtualCardSuccessViewModel
import virtualcard.VirtualCardPreferencesViewModelFactory
import virtualcard.VirtualCardSuccessViewModelFactory

/** Loyalty programme, card registration, card sharing, virtual card and clubs: their view models, ScreenModels and the injection of their activities. */
internal val AppComponent.loyaltyViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        AssociationsViewModel::class.java to { handle -> AssociationsViewModelFactory.create(handle, resourcesProvider, loyaltyRepository) },
        AvailableCardsResumeViewModel::class.java to { handle ->
            AvailableCardsResumeViewModelFactory.create(handle, resourcesProvider, trackerDispatcher, loyaltyRepository, userProfileRepository)
        },
        CardRegistrationResumeViewModel::class.java to { handle ->
            CardRegistrationResumeViewModelFactory.create(handle, resourcesProvider, loyaltyRepository, userProfileRepository, trackerDispatcher)
        },
        CardRegistrationViewModel::class.java to { handle -> CardRegistrationViewModel(handle, resourcesProvider, melneRiaCardsRepository, trackerDispatcher) },
        ClubViewModel::class.java to { handle -> ClubViewModelModule.provideClubViewModel(handle, resourcesProvider, clubManager, trackerDispatcher) },
        IxdaTixHomeViewModel::class.java to { handle -> IxdaTixHomeViewModelFactory.create(handle, resourcesProvider, clubManager, trackerDispatcher) },
        IxdaTixSuccessViewModel::class.java to { handle -> IxdaTixSuccessViewModel(handle, resourcesProvider, trackerDispatcher, clubManager) },
        IxdaTixUpdateViewModel::class.java to { handle -> IxdaTixUpdateViewModel(handle, resourcesProvider, clubManager) },
        LoyaltyCardInvitesViewModel::class.java to { handle ->
            LoyaltyCardInvitesViewModelFactory.newInstance(handle, resourcesProvider, loyaltyRepository, prefsManager, coachmarkManager)
        },
        LoyaltyPendingViewModel::class.java to { _ -> LoyaltyPendingViewModel(resourcesProvider, loyaltyRepository) },
        LoyaltyRemovedViewModel::class.java to { _ -> LoyaltyRemovedViewModel() },
        LoyaltyViewModel::class.java to { handle -> LoyaltyViewModelModule.provideLoyaltyViewModel(handle, resourcesProvider, loyaltyRepository, loyaltyFuelBenefits, trackerDispatcher) },
        TorteNiaHomeViewModel::class.java to { handle -> TorteNiaHomeViewModelFactory.provideViewModel(handle, resourcesProvider, clubManager, trackerDispatcher) },
        TorteNiaUpdateViewModel::class.java to { handle ->
            TorteNiaUpdateViewModelFactory.newInstance(handle, clubManager, consentsManager, trackerDispatcher, resourcesProvider)
        },
        TorteNiaWelcomeViewModel::class.java to { handle -> TorteNiaWelcomeViewModel(handle, resourcesProvider, trackerDispatcher, clubManager) },
        VirtualCardDataConfirmationViewModel::class.java to { handle -> VirtualCardDataConfirmationViewModel(handle, resourcesProvider, loyaltyRepository) },
        VirtualCardPreferencesViewModel::class.java to { handle -> VirtualCardPreferencesViewModelFactory.create(handle, resourcesProvider, loyaltyRepository) },
        VirtualCardSuccessViewModel::class.java to { handle -> VirtualCardSuccessViewModelFactory.create(handle, resourcesProvider, trackerDispatcher, loyaltyRepository) },
    )

/**
 * ScreenModels are built without a SavedStateHandle, so each entry is a no-argument lambda.
 * LoyaltyPendingViewModel is keyed both here and in loyaltyViewModels, and the two maps hold
 * separate lambdas. A lookup through each map therefore builds its own instance, and this code
 * shares no state between them. Within one mapOf a repeated key keeps only its last pair, so each
 * class must appear once per map.
 */
internal val AppComponent.loyaltyScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        ClubHomeViewModel::class.java to { ClubHomeViewModel(resourcesProvider, clubManager) },
        CreateMelneRiaViewModel::class.java to { CreateMelneRiaViewModel(trackerDispatcher, userProfileRepository) },
        LoyaltyCardFetcher::class.java to { LoyaltyCardFetcher(loyaltyRepository) },
        LoyaltyPendingViewModel::class.java to { LoyaltyPendingViewModel(resourcesProvider, loyaltyRepository) },
        OnboardingResumeViewModel::class.java to { OnboardingResumeViewModel(resourcesProvider, trackerDispatcher, melneRiaCardsRepository, userProfileRepository) },
        UserStatusUseCase::class.java to { UserStatusUseCase(userProfileRepository) },
    )

/**
 * Contributes no ScreenModelFactory entries, so a lookup of any factory class in this map returns
 * null.
 */
internal val AppComponent.loyaltyScreenModelFactories: Map<Class<out ScreenModelFactory>, () -> ScreenModelFactory>
    get() = emptyMap()

/** Implemented by the activity and fragment components: the injections of these screens. */
interface LoyaltyInjection :
    Injection,
    AssociationsInjector,
    AvailableCardsResumeInjector,
    CardRegistrationInjector,
    CardRegistrationResumeInjector,
    CardRegistrationStatusInjector,
    ComponentInjector,
    IxdaTixHomeInjector,
    IxdaTixSuccessInjector,
    IxdaTixUpdateInjector,
    LoyaltyActivityInjector,
    LoyaltyCardInvitesInjector,
    TorteNiaHomeView,
    TorteNiaSuccessActivityInjector,
    TorteNiaUpdateInjector,
    VirtualCardSuccessInjector {
    // Empty default, so the associations activity gets no fields from here and its view model
    // comes from loyaltyViewModels. Because the body is supplied, a component implementing this
    // interface does not have to override the method declared by the inherited injector.
    override fun inject(activity: AssociationsActivity) {}
    // The available-cards resume screen receives nothing here, and its view model is built by the
    // factory entry above.
    override fun inject(activity: AvailableCardsResumeActivity) {}
    // Card registration gets no fields, and its view model reads melneRiaCardsRepository through
    // the map entry instead.
    override fun inject(activity: CardRegistrationActivity) {}
    // Empty, so the card registration resume activity relies only on its map-built view model.
    override fun inject(activity: CardRegistrationResumeActivity) {}
    // The status activity has no view model entry in this file and receives nothing here.
    override fun inject(activity: CardRegistrationStatusActivity) {}
    // This is the only fragment hook in this interface, for AssociationsFragment, and it injects
    // nothing.
    override fun inject(target: AssociationsFragment) {}
    // LoyaltyActivity gets no fields, and LoyaltyViewModel comes from LoyaltyViewModelModule
    // through the map.
    override fun inject(activity: LoyaltyActivity) {}
    // The card invites activity gets no fields set here.
    override fun inject(activity: LoyaltyCardInvitesActivity) {}
    // This is the only hook in the interface with a body. It passes the component's clubManager
    // into the activity through IxdaTixHomeBindings, and the expression body returns whatever that
    // call returns. The same clubManager property also feeds IxdaTixHomeViewModel, but whether
    // both receive one instance depends on how AppComponent provides the property.
    override fun injectActivity(activity: IxdaTixHomeActivity) =
        IxdaTixHomeBindings.injectClubManager(activity, component.clubManager)
    // The IxdaTix success activity receives no fields.
    override fun inject(ixdaTixSuccessActivity: IxdaTixSuccessActivity) {}
    // The IxdaTix update activity gets no fields, the same as the success hook.
    override fun inject(activity: IxdaTixUpdateActivity) {}
    // This is the method inherited from TorteNiaHomeView under the name bind, and nothing is set
    // on the activity.
    override fun bind(m: TorteNiaHomeActivity) {}
    // The TorteNia success activity gets no fields.
    override fun injectActivity(target: TorteNiaSuccessActivity) {}
    // The TorteNia update activity receives nothing, while its view model gets consentsManager
    // through the map.
    override fun inject(activity: TorteNiaUpdateActivity) {}
    // The virtual card success activity gets no fields, and its view model comes from
    // VirtualCardSuccessViewModelFactory.
    override fun injectActivity(activity: VirtualCardSuccessActivity) {}
}
