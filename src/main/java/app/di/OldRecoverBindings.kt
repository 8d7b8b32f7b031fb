package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import pt.bravitra.app.presentation.login.pin.change.RecoverPinViewModel
import pt.bravitra.app.presentation.login.pin.recovery.PinRecoverViewModel

/** The older PIN recovery screens (PinRecoverActivity, RecoverPinActivity): their view models. */
internal val AppComponent.oldRecoverViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        PinRecoverViewModel::class.java to { handle ->
            PinRecoverViewModel(handle, resourcesProvider, userProfileRepository, weltaNexRepository)
        },
        RecoverPinViewModel::class.java to { handle -> RecoverPinViewModel(handle, resourcesProvider, sessionManager) },
    )
