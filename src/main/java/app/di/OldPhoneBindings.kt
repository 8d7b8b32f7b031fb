/*
 * Maps the ViewModel classes for the older phone-number, notifications, PIN-replacement and
 * user-data-update screens to lambdas. Each lambda receives a SavedStateHandle and builds the view
 * model from the AppComponent's properties, and only UserDataUpdateViewModel goes through a
 * factory. The getter returns a new map on each read, and nothing is constructed until a lambda
 * runs. OldPhoneInjection joins two injector interfaces and gives both methods empty defaults, so
 * these activities receive their dependencies only through their view models.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import pinsettings.ReplacePinInjector
import pt.bravitra.app.presentation.login.phone.update.CreatePhoneViewModel
import pt.bravitra.app.presentation.login.phone.update.UpdatePhoneViewModel
import pt.bravitra.app.presentation.login.phone.update.ValidatePinForUpdatePhoneViewModel
import pt.bravitra.app.presentation.login.sms.update.PhoneUpdateSmsValidationViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.notifications.NotificationsViewModel
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ReplacePinActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ReplacePinViewModel
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel
import userdataupdate.UserDataUpdateActivityInjector
import userdataupdate.UserDataUpdateViewModelFactory

/** The older phone and settings screens (changing the phone number, notifications, replace PIN, user data update): their view models and the injection of their activities. */
internal val AppComponent.oldPhoneViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        UpdatePhoneViewModel::class.java to { handle -> UpdatePhoneViewModel(handle, userProfileRepository) },
        ValidatePinForUpdatePhoneViewModel::class.java to { handle -> ValidatePinForUpdatePhoneViewModel(handle, resourcesProvider, authRepository) },
        CreatePhoneViewModel::class.java to { handle -> CreatePhoneViewModel(handle, resourcesProvider, phoneManager, trackerDispatcher) },
        PhoneUpdateSmsValidationViewModel::class.java to { handle -> PhoneUpdateSmsValidationViewModel(handle, resourcesProvider, authRepository, userProfileRepository) },
        NotificationsViewModel::class.java to { handle -> NotificationsViewModel(handle, userProfileRepository) },
        ReplacePinViewModel::class.java to { handle -> ReplacePinViewModel(handle, resourcesProvider, sessionManager) },
        UserDataUpdateViewModel::class.java to { handle -> UserDataUpdateViewModelFactory.create(handle, resourcesProvider, trackerDispatcher) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface OldPhoneInjection : Injection, UserDataUpdateActivityInjector, ReplacePinInjector {
    // ReplacePinActivity receives no fields, and ReplacePinViewModel, carrying sessionManager, is
    // built by the map entry instead. The two injectActivity overloads are told apart only by
    // their parameter type.
    override fun injectActivity(activity: ReplacePinActivity) {}

    // This is an empty default for the user data update activity, whose view model comes from
    // UserDataUpdateViewModelFactory together with trackerDispatcher.
    override fun injectActivity(target: UserDataUpdateActivity) {}
}
