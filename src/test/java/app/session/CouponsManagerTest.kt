/*
 * Builds CouponsManager from the real coupons, profile and store agents, over services whose base
 * URL points to a local port with no server. Their caches are filled directly, the two keys being
 * given the unencrypted "kept" preferences. The test then checks that the coupons flow picks the
 * cached list for the chosen store and the profile's card, and drops coupons that have expired.
 */
package app.session

import android.app.Application
import android.content.Context
import api.CouponsService
import api.RemoteService
import api.StoreService
import app.cache.CouponsListKey
import app.cache.StoreDefaultKey
import app.cache.UserKey
import app.cache2.PreferenceCacheBaseInjector
import app.coupons.ChosenStoreAgent
import app.coupons.CouponsRepository
import app.coupons.UserProfileAgent
import app.network2.ApiServiceFactory
import app.network3.AgentClient
import app.network3.InterceptedClient
import app.network3.PlainClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.remote.models.request.CouponsRequest
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.user.User
import remoteconfig.CouponFeatureConfig
import java.time.format.DateTimeFormatter

/** The coupons shown are those of the chosen store for the user's card, without the expired ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("kept", Context.MODE_PRIVATE)
    // Nothing listens here: every value below is served from the agents' caches.
    private val factory = ApiServiceFactory(
        context, "http://localhost:1/",
        AgentClient(OkHttpClient()), PlainClient(OkHttpClient()), InterceptedClient(OkHttpClient()),
    )
    /**
     * The profile agent uses its own key, with no preferences injected here.
     */
    private val userProfileAgent = UserProfileAgent(RemoteService(factory), UserKey())
    private val chosenStoreAgent = ChosenStoreAgent(
        StoreService(factory), StoreDefaultKey().also { PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, prefs) },
    )
    private val couponsAgent = CouponsRepository(
        CouponsService(factory), CouponsListKey().also { PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, prefs) },
    )
    /**
     * ISO_LOCAL_DATE_TIME is the formatter that reads the coupons' start and end strings.
     */
    private val manager = CouponsManager(
        couponsAgent, userProfileAgent, chosenStoreAgent, DateTimeFormatter.ISO_LOCAL_DATE_TIME, CouponFeatureConfig(),
    )

    @Test
    fun `coupons follow the chosen store and drop the expired ones`() = runBlocking {
        // current and other end far in the future, while expired ended long ago.
        val current = Coupon(id = "current", startDateString = "2024-01-01T00:00", endDateString = "2099-01-01T00:00")
        val expired = Coupon(id = "expired", startDateString = "1999-01-01T00:00", endDateString = "2000-01-01T00:00")
        val other = Coupon(id = "other", startDateString = "2024-01-01T00:00", endDateString = "2099-01-01T00:00")
        // The card id set here must match the one in each CouponsRequest below.
        userProfileAgent.saveProfile(User(ompdId = "card-1"))
        chosenStoreAgent.save(Unit, Store(id = 1))
        // The list is cached under the request for store 1 and card-1, the pair the manager asks
        // for.
        couponsAgent.save(CouponsRequest(1, "card-1"), CouponsList(listOf(current, expired)))

        // Only the unexpired coupon of store 1's list is shown.
        assertEquals(listOf("current"), manager.getCouponsFlow().first().coupons.map { it.id })

        // Choosing store 2 switches the manager to the list cached for store 2 and the same card.
        chosenStoreAgent.save(Unit, Store(id = 2))
        couponsAgent.save(CouponsRequest(2, "card-1"), CouponsList(listOf(other)))

        // Nothing from store 1's list is carried over.
        assertEquals(listOf("other"), manager.getCouponsFlow().first().coupons.map { it.id })
    }
}
