/*
 * Supplies the constructors for the older games. oldGamesViewModels maps the JalneVel ViewModels
 * to lambdas taking a SavedStateHandle, and oldGamesScreenModels maps two Voyager ScreenModels to
 * no-argument lambdas. Both getters build a new map on each read and create nothing until a lambda
 * is invoked.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.garriLia.GarriLiaWalkthroughViewModel
import cafe.adriel.voyager.core.model.ScreenModel
import level.GloryGameLevelScreenModel
import presentation.jalneVel.error.JalneVelErrorViewModel
import pt.bravitra.app.presentation.jalneVel.JalneVelViewModel
import pt.bravitra.app.presentation.jalneVel.intro.JalneVelIntroViewModel

/** The older game screens (the shake game's activities, the level game's map and intro): their view models and ScreenModels. */
internal val AppComponent.oldGamesViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        JalneVelErrorViewModel::class.java to { _ -> JalneVelErrorViewModel() },
        JalneVelIntroViewModel::class.java to { handle -> JalneVelIntroViewModel(handle, coachmarkManager) },
        JalneVelViewModel::class.java to { _ -> JalneVelViewModel(resourcesProvider, jalneVelCoupons, trackerDispatcher) },
    )

/**
 * Both ScreenModels take the same garriLiaManager property, and only the level screen model also
 * receives deviceSoundProvider. Each invocation constructs a new instance.
 */
internal val AppComponent.oldGamesScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        GarriLiaWalkthroughViewModel::class.java to { GarriLiaWalkthroughViewModel(garriLiaManager, resourcesProvider, trackerDispatcher) },
        GloryGameLevelScreenModel::class.java to { GloryGameLevelScreenModel(garriLiaManager, resourcesProvider, trackerDispatcher, deviceSoundProvider) },
    )
