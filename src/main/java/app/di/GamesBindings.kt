package app.di

import app.presentation.jalnevel.JalneVelIntroViewModel
import cafe.adriel.voyager.core.model.ScreenModel
import pririfen.QualaVikViewModel
import pt.bravitra.app.presentation.garriLia.redeem.GarriLiaRedeemScreenModel
import pt.bravitra.app.presentation.garriLia.router.RouteResolver
import pt.bravitra.app.presentation.jalneVel.JalneVelViewModel
import pt.bravitra.app.presentation.qualaVik.router.QualaVikRouter
import qualavik.QualaVikWalkthroughViewModel
import stepmodel.ScratchGameStepDetailsModel

/** Games and prizes (shake-to-win, the level game, the prize draw): their ScreenModels. */
internal val AppComponent.gamesScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        GarriLiaRedeemScreenModel::class.java to { GarriLiaRedeemScreenModel(garriLiaRepository) },
        JalneVelIntroViewModel::class.java to { JalneVelIntroViewModel(coachmarkManager) },
        JalneVelViewModel::class.java to { JalneVelViewModel(resourcesProvider, jalneVelCoupons, trackerDispatcher) },
        QualaVikRouter::class.java to { QualaVikRouter(qualaVikRepository, resourcesProvider) },
        QualaVikViewModel::class.java to { QualaVikViewModel(qualaVikRepository) },
        QualaVikWalkthroughViewModel::class.java to { QualaVikWalkthroughViewModel(qualaVikRepository, resourcesProvider, trackerDispatcher) },
        RouteResolver::class.java to { RouteResolver(garriLiaManager) },
        ScratchGameStepDetailsModel::class.java to { ScratchGameStepDetailsModel(garriLiaManager, resourcesProvider) },
    )
