package pt.bravitra.app.presentation.garriLia.router

import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.flow.first
import pt.bravitra.app.data.managers.GarriLiaManager

/** Where the level game opens: its intro until the user joins, the game once joined, nowhere while it is off. */
class RouteResolver(private val garriLiaManager: GarriLiaManager) : BaseViewModel() {

    enum class Route { Intro, Game, Close }

    suspend fun resolveRoute(): Route = when (garriLiaManager.observeRewards().first()) {
        false -> Route.Intro
        true -> Route.Game
        null -> Route.Close
    }
}
