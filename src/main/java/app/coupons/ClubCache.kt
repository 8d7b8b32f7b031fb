/*
 * Caches one list of clubs under a Unit key and loads it from the clubs service. It also wraps the
 * service's subscription add, delete and update calls so the cached list follows each change: add
 * and delete call refresh, while update edits the fetched list and saves it back.
 */
package app.coupons

import api.ClubsService
import app.cache.ClubListKey
import pt.bravitra.app.data.local.models.clubs.Club
import data.cache.FlowCachedValue

class ClubCache(
    val service: ClubsService,
    localDataProvider: ClubListKey
) : FlowCachedValue<Unit, List<Club>>(localDataProvider = localDataProvider) {

    private val shortTtl = 5L * 60L
    private val longTtl = 24L * 60L * 60L

    override suspend fun refresh() {
        super.refresh()
    }

    /**
     * Each read of this getter builds a new lambda that ignores its Unit argument.
     */
    override val fromNetwork: suspend (Unit) -> List<Club> get() {
        return {
            service.getClubs()
        }
    }

    override val expiryTime get() = longTtl

    override val staleTime get() = shortTtl

    suspend fun storeClub(club: Club) {
        service.addSubscription(club)

        refresh()
    }

    suspend fun refreshClub(club: Club) {
        service.deleteSubscription(club.id)

        refresh()

        // Fetches again right after refresh and discards the result.
        fetch(Unit)
    }

    suspend fun replaceClub(club: Club) {
        service.updateSubscription(club)

        val list = fetch(Unit).toMutableList()
        // The club must already be in the fetched list, because indexOfFirst returns -1 otherwise
        // and the assignment throws.
        val index = list.indexOfFirst { it.id == club.id }
        list[index] = club

        save(Unit, list)
    }

}
