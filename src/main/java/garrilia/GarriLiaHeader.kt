package garrilia

import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import resources.ResourcesProvider

/** The glory game's header on the lock screen: its title and the user's place in the game. */
data class GarriLiaHeader(
    val title: String,
    val subtitle: String,
    val currentStep: Int,
    val currentPoints: Int,
) {
    companion object {
        /** The user's place is the current status when known, else the one last shown. */
        fun from(shownStatus: GarriLiaStatus, status: GarriLiaStatus?, resourcesProvider: ResourcesProvider): GarriLiaHeader {
            val current = status ?: shownStatus
            return GarriLiaHeader(
                title = resourcesProvider.getString(R.string.glory_game_promo_title),
                subtitle = resourcesProvider.getString(R.string.glory_game_promo_sub_title_1) + " " +
                    resourcesProvider.getString(R.string.glory_game_promo_sub_title_2),
                currentStep = current.currentStep,
                currentPoints = current.currentPoints,
            )
        }
    }
}
