package app.di

import app.presentation.jalnevel.JalneVelIntroViewModel
import cafe.adriel.voyager.core.model.ScreenModel
import pt.bravitra.app.presentation.jalneVel.JalneVelViewModel

/** Games and prizes (shake-to-win, the level game, the prize draw): their ScreenModels. */
internal val AppComponent.gamesScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        JalneVelIntroViewModel::class.java to { JalneVelIntroViewModel(coachmarkManager) },
        JalneVelViewModel::class.java to { JalneVelViewModel(resourcesProvider, jalneVelCoupons, trackerDispatcher) },
    )
