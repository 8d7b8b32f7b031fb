package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity
import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel
import userdataupdate.UserDataUpdateActivityInjector
import userdataupdate.UserDataUpdateViewModelFactory

/** The older phone and settings screens (user data update): their view models and the injection of their activities. */
internal val AppComponent.oldPhoneViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        UserDataUpdateViewModel::class.java to { handle -> UserDataUpdateViewModelFactory.create(handle, resourcesProvider, trackerDispatcher) },
    )

/** Implemented by the activity components: the injections of these screens. */
interface OldPhoneInjection : Injection, UserDataUpdateActivityInjector {
    override fun injectActivity(target: UserDataUpdateActivity) {}
}
