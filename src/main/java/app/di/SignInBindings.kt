/*
 * Builds sign-in, sign-up, PIN and lock screens from the AppComponent's dependencies, through
 * three maps keyed by class: view models built from a SavedStateHandle, ScreenModels built with no
 * arguments, and ScreenModelFactories whose create methods take values known only when a screen
 * opens. Each entry is a lambda, so the component's properties are read and a model is built only
 * when a lookup calls that lambda. Each getter builds a new map every time it is read.
 * SignInInjection adds an empty injection for TermsAndConditionsActivity to the activity
 * components that implement it.
 */
package app.di

import accesscode.SignUpInputAccessCodeViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.changenumber.ChangeNumberViewModel as ChangeNumberNewNumberViewModel
import app.changenumber2.ChangeNumberNewNumberSmsViewModel
import app.countryCode.CountryCodeViewModel
import app.loyalty.LoyaltyCardViewModel
import app.phoneverification.PhoneVerificationViewModel
import app.presentation.lock.WeltaNexViewModel as LockWeltaNexViewModel
import app.walkthrough.AppWalkThroughViewModel
import app.web.TermsViewModelFactory
import app.web.WebViewModelFactory
import app.weltanex.WeltaNexViewModel
import biometrics.BiometricsModel
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.hilt.ScreenModelFactory
import changenumber.pinconfirmation.ChangeNumberViewModel
import changenumber.previousnumber.ChangeNumberPreviousNumberViewModel
import elvorio.SmsCodeViewModel
import melneria.signup.card.MelneRiaCardViewModel
import pt.bravitra.app.presentation.base.web.TermsAndConditionsViewModel
import pt.bravitra.app.presentation.base.web.WebViewModel
import pt.bravitra.app.presentation.landing.splash.SplashViewModel
import pt.bravitra.app.presentation.login.phone.terms.TermsAndConditionsActivity
import pt.bravitra.app.presentation.signInSignUp.signUp.accessCodeStep.validate.AccessCodeValidateViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.input.EmailInputViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.emailStep.validation.EmailValidationViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.guestRequest.SignUpAssociateMelneRiaCardRequestGuestViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.nonMemberHolder.SignUpAssociateMelneRiaCardNonMemberHolderViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.notRegistered.SignUpAssociateMelneRiaCardNotRegisteredViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.confirmDetails.ConfirmDetailsModel
import pt.bravitra.app.presentation.signInSignUp.signUp.nameStep.NameStepViewModel
import pt.bravitra.app.presentation.signInSignUp.signUp.nifStep.NifStepViewModel
import quaroLor.email.QuaroLorEmailViewModel
import terms.TermsAndConditionsActivityInjector

/** Sign-in, sign-up, PIN and lock: their view models, ScreenModels and the injection of their activities. */
internal val AppComponent.signInViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        SplashViewModel::class.java to { handle -> SplashViewModel(handle, userProfileRepository, loginSession, oAuthTokenRepository, dalmedexAgent, appDataSyncer) },
        TermsAndConditionsViewModel::class.java to { handle -> TermsViewModelFactory.create(handle, resourcesProvider, consentsManager) },
        WebViewModel::class.java to { handle -> WebViewModelFactory.create(handle, resourcesProvider) },
    )

/**
 * Each lambda calls a constructor directly, so every call returns a new instance. Two different
 * classes named ChangeNumberViewModel are both keys here. The import alias tells them apart:
 * app.changenumber's class as ChangeNumberNewNumberViewModel, and changenumber.pinconfirmation's
 * under its own name. Both take the same resourcesProvider and authRepository.
 */
internal val AppComponent.signInScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        AppWalkThroughViewModel::class.java to { AppWalkThroughViewModel(resourcesProvider, coachmarkManager) },
        BiometricsModel::class.java to { BiometricsModel(resourcesProvider, trackerDispatcher, biometricManager, biometricsRepository) },
        ChangeNumberNewNumberSmsViewModel::class.java to { ChangeNumberNewNumberSmsViewModel(resourcesProvider, authRepository) },
        ChangeNumberNewNumberViewModel::class.java to { ChangeNumberNewNumberViewModel(resourcesProvider, authRepository) },
        ChangeNumberPreviousNumberViewModel::class.java to { ChangeNumberPreviousNumberViewModel(resourcesProvider, authRepository) },
        ChangeNumberViewModel::class.java to { ChangeNumberViewModel(resourcesProvider, authRepository) },
        CountryCodeViewModel::class.java to { CountryCodeViewModel(loginSession) },
        LockWeltaNexViewModel::class.java to {
            // This is app.presentation.lock's WeltaNexViewModel, under its alias. It is a separate
            // key from app.weltanex.WeltaNexViewModel further down, and its constructor also takes
            // userProfileRepository and coachmarkManager.
            LockWeltaNexViewModel(resourcesProvider, trackerDispatcher, loginSession, userProfileRepository, weltaNexRepository, biometricsRepository, biometricManager, coachmarkManager)
        },
        LoyaltyCardViewModel::class.java to { LoyaltyCardViewModel(resourcesProvider, signUpManager, trackerDispatcher, toastHelper) },
        MelneRiaCardViewModel::class.java to { MelneRiaCardViewModel(resourcesProvider, trackerDispatcher, signUpManager) },
        PhoneVerificationViewModel::class.java to { PhoneVerificationViewModel(resourcesProvider, smsManager, trackerDispatcher) },
        QuaroLorEmailViewModel::class.java to { QuaroLorEmailViewModel(resourcesProvider) },
        SignUpInputAccessCodeViewModel::class.java to { SignUpInputAccessCodeViewModel(resourcesProvider, trackerDispatcher) },
        SmsCodeViewModel::class.java to { SmsCodeViewModel(resourcesProvider, trackerDispatcher, smsManager, loyaltyRepository, melneRiaCardsRepository) },
        WeltaNexViewModel::class.java to { WeltaNexViewModel(resourcesProvider, loginSession, weltaNexRepository, biometricManager, biometricsRepository, trackerDispatcher) },
    )

/**
 * These models need arguments known only at run time (a code, a phone number, an e-mail, a card
 * number), so the map holds factories rather than models. Each lambda returns a new factory, and
 * each create call on it builds a new model from the component's dependencies plus the arguments
 * passed in.
 */
internal val AppComponent.signInScreenModelFactories: Map<Class<out ScreenModelFactory>, () -> ScreenModelFactory>
    get() = mapOf(
        AccessCodeValidateViewModel.AccessCodeValidateViewModelFactory::class.java to {
            // The lambda passed here receives the code and places it as the last constructor
            // argument, after the biometric dependencies.
            AccessCodeValidateViewModel.AccessCodeValidateViewModelFactory { code ->
                AccessCodeValidateViewModel(resourcesProvider, trackerDispatcher, biometricManager, biometricsRepository, code)
            }
        },
        ConfirmDetailsModel.ConfirmDetailsModelFactory::class.java to {
            // An anonymous implementation of the factory interface. The phone number and the card
            // list response go to the model unchanged, after resourcesProvider.
            object : ConfirmDetailsModel.ConfirmDetailsModelFactory {
                /**
                 * The response type is written with its full package name because it is not
                 * imported in this file.
                 */
                override fun create(phoneNumber: String, availableMelneRiaCardListResponse: pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse) =
                    ConfirmDetailsModel(resourcesProvider, phoneNumber, availableMelneRiaCardListResponse)
            }
        },
        EmailInputViewModel.EmailInputFactory::class.java to {
            object : EmailInputViewModel.EmailInputFactory {
                /**
                 * The e-mail given to create is passed in as the starting value. This model takes
                 * only trackerDispatcher from the component, not resourcesProvider.
                 */
                override fun create(initialEmail: String) = EmailInputViewModel(trackerDispatcher, initialEmail)
            }
        },
        EmailValidationViewModel.EmailValidationFactory::class.java to {
            object : EmailValidationViewModel.EmailValidationFactory {
                /**
                 * The e-mail to validate is passed through. As with the input step, only
                 * trackerDispatcher comes from the component.
                 */
                override fun create(email: String) = EmailValidationViewModel(trackerDispatcher, email)
            }
        },
        NameStepViewModel.Factory::class.java to {
            object : NameStepViewModel.Factory {
                /**
                 * Both name parts are passed in the order given, first name before last name.
                 */
                override fun create(firstName: String, lastName: String) = NameStepViewModel(resourcesProvider, trackerDispatcher, firstName, lastName)
            }
        },
        NifStepViewModel.Factory::class.java to {
            object : NifStepViewModel.Factory {
                /**
                 * The NIF string given to create goes straight into the model, after the two
                 * component dependencies.
                 */
                override fun create(nif: String) = NifStepViewModel(resourcesProvider, trackerDispatcher, nif)
            }
        },
        SignUpAssociateMelneRiaCardNonMemberHolderViewModel.Factory::class.java to {
            object : SignUpAssociateMelneRiaCardNonMemberHolderViewModel.Factory {
                /**
                 * The card number given to create is passed along with resourcesProvider and
                 * trackerDispatcher.
                 */
                override fun create(melneRiaNumber: String) =
                    SignUpAssociateMelneRiaCardNonMemberHolderViewModel(resourcesProvider, trackerDispatcher, melneRiaNumber)
            }
        },
        SignUpAssociateMelneRiaCardNotRegisteredViewModel.ViewModelFactory::class.java to {
            object : SignUpAssociateMelneRiaCardNotRegisteredViewModel.ViewModelFactory {
                /**
                 * This model gets only resourcesProvider and the card number, with no
                 * trackerDispatcher.
                 */
                override fun create(melneRiaNumber: String) = SignUpAssociateMelneRiaCardNotRegisteredViewModel(resourcesProvider, melneRiaNumber)
            }
        },
        SignUpAssociateMelneRiaCardRequestGuestViewModel.ViewModelFactory::class.java to {
            object : SignUpAssociateMelneRiaCardRequestGuestViewModel.ViewModelFactory {
                /**
                 * Both strings are passed to the model in the same order they are given to create:
                 * the card number, then the masked phone number.
                 */
                override fun create(melneRiaNumber: String, maskedPhoneNumber: String) =
                    SignUpAssociateMelneRiaCardRequestGuestViewModel(resourcesProvider, trackerDispatcher, melneRiaNumber, maskedPhoneNumber)
            }
        },
    )

/** Implemented by the activity components: the injections of these screens. */
interface SignInInjection : Injection, TermsAndConditionsActivityInjector {
    // The body is empty, so TermsAndConditionsActivity gets nothing set on it by any component
    // that implements this interface.
    override fun injectActivity(activity: TermsAndConditionsActivity) {}
}
