package app.session

import app.coupons.ClubCache
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.local.models.clubs.Club

/** The clubs the user can join and has joined. */
class ClubManager(private val clubsAgent: ClubCache) {

    val clubs: Flow<List<Club>>
        get() = clubsAgent.observe(Unit)

    suspend fun loadClubs() {
        clubsAgent.fetch(Unit)
    }

    /** Asks to join the club; the clubs are fetched again. */
    suspend fun subscribe(club: Club) = runSuspendCatchingAlt { clubsAgent.storeClub(club) }

    /** Sends the member's changed details of the club. */
    suspend fun update(club: Club) = runSuspendCatchingAlt { clubsAgent.replaceClub(club) }

    /** Leaves the club; the clubs are fetched again. */
    suspend fun unsubscribe(club: Club) = runSuspendCatchingAlt { clubsAgent.refreshClub(club) }
}
