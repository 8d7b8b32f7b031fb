package app.di

import app.communications.CommunicationPreferencesViewModel
import cafe.adriel.voyager.core.model.ScreenModel

/** Communication preferences: their ScreenModel. */
internal val AppComponent.preferencesScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        CommunicationPreferencesViewModel::class.java to { CommunicationPreferencesViewModel(resourcesProvider, userProfileRepository) },
    )
