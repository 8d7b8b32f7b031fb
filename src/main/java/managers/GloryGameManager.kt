package managers

import app.coupons.GarriLiaStatusCache
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.managers.GarriLiaManager
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus

/** The glory game, as the older view models ask for it. */
class GloryGameManager(
    private val garriLiaManager: GarriLiaManager,
    private val garriLiaStatusCache: GarriLiaStatusCache,
) {

    /** Whether the user takes part: null while the game is off or the store takes no part. */
    fun isAvailable(): Flow<Boolean?> = garriLiaManager.observeRewards()

    /** The user's progress, while the user takes part; else null. */
    fun status(): Flow<GarriLiaStatus?> = garriLiaManager.observeAvailableRewards()

    /** The progress the user was last shown. */
    fun extraStatus(): Flow<GarriLiaStatus?> = garriLiaStatusCache.observe(Unit)
}
