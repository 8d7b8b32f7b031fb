package app.session

import app.coupons.ClubCache
import kotlinx.coroutines.flow.Flow
import pt.bravitra.app.data.local.models.clubs.Club

/** The clubs the user can join and has joined. */
class ClubManager(private val clubsAgent: ClubCache) {

    val clubs: Flow<List<Club>>
        get() = clubsAgent.observe(Unit)

    suspend fun loadClubs() {
        clubsAgent.fetch(Unit)
    }
}
