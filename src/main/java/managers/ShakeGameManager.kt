package managers

import app.session.JalneVelCoupons
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner

/** The shake game, as the older view models ask for it. */
class ShakeGameManager(private val jalneVelCoupons: JalneVelCoupons) {

    /** The game's banner while the game is on; null with the game off. */
    fun banner(): Flow<JalneVelBanner?> = jalneVelCoupons.observeJalneVelReward()
}
