package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import hn.EmailManager
import hn.OnboardingManager
import pt.bravitra.app.presentation.onboarding.loyaltycard.OnboardingCardTutorialViewModel
import pt.bravitra.app.presentation.onboarding.loyaltycard.OnboardingOtherUserCardTutorialViewModel
import pt.bravitra.app.presentation.onboarding.nif.OnboardingNifViewModel
import pt.bravitra.app.presentation.onboarding.pin.CreatePinViewModel
import pt.bravitra.app.presentation.onboarding.resume.OnboardingResumeViewModel
import pt.bravitra.app.presentation.onboarding.success.OnboardingSuccessViewModel

/** The older onboarding's screens (card tutorials, NIF, resume, PIN, success): their view models. */
internal val AppComponent.oldOnboardingViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        CreatePinViewModel::class.java to { handle -> CreatePinViewModel(handle, resourcesProvider) },
        OnboardingCardTutorialViewModel::class.java to { handle -> OnboardingCardTutorialViewModel(handle, resourcesProvider) },
        OnboardingNifViewModel::class.java to { handle ->
            OnboardingNifViewModel(handle, resourcesProvider, nifRepository, OnboardingManager(melneRiaCardsRepository), EmailManager(userProfileRepository), trackerDispatcher)
        },
        OnboardingOtherUserCardTutorialViewModel::class.java to { handle -> OnboardingOtherUserCardTutorialViewModel(handle) },
        OnboardingResumeViewModel::class.java to { handle -> OnboardingResumeViewModel(handle, trackerDispatcher, loyaltyRepository) },
        OnboardingSuccessViewModel::class.java to { _ -> OnboardingSuccessViewModel(userProfileRepository) },
    )

/** Implemented by the activity components: these screens take no injected fields, only their view models. */
interface OldOnboardingInjection : Injection
