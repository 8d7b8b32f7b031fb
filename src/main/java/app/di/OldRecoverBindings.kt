package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import pt.bravitra.app.presentation.login.pin.recovery.PinRecoverViewModel

/** The older PIN recovery screens (PinRecoverActivity): their view models. */
internal val AppComponent.oldRecoverViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        PinRecoverViewModel::class.java to { handle ->
            PinRecoverViewModel(handle, resourcesProvider, userProfileRepository, weltaNexRepository)
        },
    )
