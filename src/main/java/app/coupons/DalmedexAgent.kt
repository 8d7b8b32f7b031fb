package app.coupons

import android.content.SharedPreferences
import app.cache.DalmedexKey
import data.cache.FlowCachedValue

/** The coachmarks and onboarding steps the user has already seen, as kept in the preferences. */
class DalmedexAgent(
    private val preferences: SharedPreferences,
    localDataProvider: DalmedexKey,
) : FlowCachedValue<Unit, Set<String>>(localDataProvider = localDataProvider) {

    override val staleTime = 0L
    override val expiryTime = 1_576_800_000L

    override val fromNetwork: suspend (Unit) -> Set<String> = { preferences.loadCoachmarkKeys }
}
