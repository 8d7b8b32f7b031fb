/*
 * Keeps whether a coachmark is on screen in memory only, as a StateFlow, and keeps the seen keys
 * as a JSON set in preferences. Every write goes to preferences first and then refreshes the
 * dalmedex agent, so its observe flows and its next fetch see the change. The plain Boolean checks
 * read the set through a blocking fetch.
 */
package app.session

import android.content.SharedPreferences
import app.coupons.DalmedexAgent
import coachmark.CoachmarkManagerContract
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import pt.bravitra.app.data.local.models.banners.CommunicationBannerStory
import remoteconfig.CoachmarkConfig

/**
 * The coachmarks: their stories from Remote Config, whether one is on screen, and which ones the
 * user has already seen. Seen coachmarks are kept as a set of keys under KEY_FOR_DALMEDEX, next to
 * the onboarding flags, and read back through the dalmedex agent.
 */
class CoachmarkManager(
    private val preferences: SharedPreferences,
    private val dalmedexAgent: DalmedexAgent,
    private val coachmarkConfig: CoachmarkConfig,
) : CoachmarkManagerContract {
    /**
     * Starts hidden. show, hide and dismiss are its only writers, and nothing here persists it
     * across process restarts.
     */
    private val visible = MutableStateFlow(false)

    fun homeDalmedex(): List<CommunicationBannerStory> = coachmarkConfig.homeStories

    fun couponsDalmedex(): List<CommunicationBannerStory> = coachmarkConfig.benefitsStories

    fun shoppingListDalmedex(): List<CommunicationBannerStory> = coachmarkConfig.shoppingListStories

    fun chooseStoreDalmedex(): List<CommunicationBannerStory> = coachmarkConfig.chooseStoreStories

    val isVisible: Boolean
        /**
         * Renamed on the JVM because the default getter isVisible() would clash with the
         * isVisible() function below.
         */
        @JvmName("getVisible") get() = visible.value

    fun isVisible(): Boolean = visible.value

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }

    suspend fun refresh() {
        dalmedexAgent.refresh(Unit)
    }

    fun observeHomeCoachmarkSeen(): Flow<Boolean> = dalmedexAgent.observe(Unit).map { HOME in it }

    fun observeCardCoachmarkSeen(): Flow<Boolean> = dalmedexAgent.observe(Unit).map { CARD in it }

    fun markHomeSeen() = markSeen(HOME)

    fun markCardSeen() = markSeen(CARD)

    fun markCouponsSeen() = markSeen(COUPONS)

    fun markShoppingListSeen() = markSeen(SHOPPING_LIST)

    fun isTakeAwaySeen(): Boolean = TAKE_AWAY in seen()

    fun markTakeAwaySeen() = markSeen(TAKE_AWAY)

    /** The take-away walkthrough has been seen. */
    override fun onVisualized() = markTakeAwaySeen()

    /** The coachmark on screen is closed for good. */
    fun dismiss() {
        hide()
        markSeen(DISMISSED)
    }

    fun dismissCoachmark() = dismiss()

    fun dismissDalmedex() = dismiss()

    /**
     * After dismiss this returns true and shouldShow returns false, even after a restart, because
     * DISMISSED is persisted in the set.
     */
    fun isDismissed(): Boolean = DISMISSED in seen()

    fun shouldShow(): Boolean = !isDismissed()

    fun setWalkThroughShown() {
        preferences.edit().putBoolean(WALK_THROUGH, true).apply()
        runBlocking { dalmedexAgent.refresh(Unit) }
    }

    fun completeWalkthrough() = setWalkThroughShown()

    /**
     * Blocks the calling thread until the agent answers, so every caller of the plain Boolean
     * checks waits on it.
     */
    private fun seen(): Set<String> = runBlocking { dalmedexAgent.fetch(Unit) }

    private fun markSeen(key: String) {
        // Adding a key that is already present leaves the set unchanged; for example, {HOME} plus
        // the CARD key becomes a two-key set, which is written back whole as a JSON array.
        val keys = seen() + key
        preferences.edit().putString(DALMEDEX, adapter.toJson(keys)).apply()
        runBlocking { dalmedexAgent.refresh(Unit) }
    }

    private companion object {
        const val DALMEDEX = "KEY_FOR_DALMEDEX"
        const val WALK_THROUGH = "KEY_FOR_WALK_THROUGH"
        const val CARD = "KEY_FOR_LOYALTY_CARD_COACH_MARK"
        const val HOME = "HOME"
        const val COUPONS = "COUPONS"
        const val SHOPPING_LIST = "SHOPPING_LIST"
        const val TAKE_AWAY = "TAKE_AWAY"
        const val DISMISSED = "DISMISSED"
        /**
         * Built with an explicit parameterized type because Set<String> loses its element type at
         * runtime.
         */
        val adapter = Moshi.Builder().build()
            .adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java))
    }
}
