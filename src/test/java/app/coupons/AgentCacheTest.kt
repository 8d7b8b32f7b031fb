/*
 * Runs the caching agents against two plain shared-preferences files. BiometricPrefsCache reads
 * the biometric flag from source, and keptIn binds every cache key to kept. StoreCache is given a
 * service that cannot connect, so only cached values can answer it.
 */
package app.coupons

import android.app.Application
import android.content.Context
import api.StoreService
import app.cache.BiometricsCache
import app.cache.StoreListKey
import app.cache2.PreferenceCacheBase
import app.cache2.PreferenceCacheBaseInjector
import app.network2.ApiServiceFactory
import app.network3.AgentClient
import app.network3.InterceptedClient
import app.network3.PlainClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.remote.exceptions.http.NoConnectionException
import pt.bravitra.app.data.remote.models.response.Store

/** The agents' cache rules: fresh values are served from the cache, stale ones fetched again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgentCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val source = context.getSharedPreferences("encrypted", Context.MODE_PRIVATE)
    private val kept = context.getSharedPreferences("kept", Context.MODE_PRIVATE)

    /**
     * Binds the key to the kept file and returns the same key, so it can be passed straight to an
     * agent.
     */
    private fun <K : PreferenceCacheBase> K.keptIn(): K = apply {
        PreferenceCacheBaseInjector.injectNotEncryptedPrefs(this, kept)
    }

    private fun setBiometrics(active: Boolean) {
        // commit writes synchronously, so the next fetch sees the new value.
        source.edit().putBoolean("KEY_FOR_BIOMETRIC_ACTIVE", active).commit()
    }

    @Test
    fun `a fresh value is served from the cache until refresh marks it stale`() = runBlocking {
        val agent = BiometricPrefsCache(source, BiometricsCache().keptIn())
        setBiometrics(true)
        assertEquals(true, agent.fetch(Unit))

        setBiometrics(false)
        // The source now says false, yet the cached true is still served.
        assertEquals(true, agent.fetch(Unit))

        // refresh marks the value stale, so the next fetch reads the source again.
        agent.refresh()
        assertEquals(false, agent.fetch(Unit))
    }

    @Test
    fun `a new agent reads the value kept in the persistent store before its source`() = runBlocking {
        BiometricPrefsCache(source, BiometricsCache().keptIn()).save(Unit, true)
        setBiometrics(false)

        // A new agent and a new key over the same kept file find the saved true, even though the
        // source says false.
        assertEquals(true, BiometricPrefsCache(source, BiometricsCache().keptIn()).fetch(Unit))
    }

    @Test
    fun `a stale value stands in for a failed fetch until it expires`() = runBlocking {
        // Nothing listens on this port, so every fetch fails.
        val factory = ApiServiceFactory(
            context, "http://localhost:1/",
            AgentClient(OkHttpClient()), PlainClient(OkHttpClient()), InterceptedClient(OkHttpClient()),
        )
        val agent = StoreCache(StoreService(factory), StoreListKey().keptIn())
        val stores = listOf(Store(id = 7, name = "Centro"))
        agent.save(Unit, stores)

        agent.refresh()
        // The stale list is returned because fetching it again fails.
        assertEquals(stores, agent.fetch(Unit))

        agent.invalidate()
        assertThrows(NoConnectionException::class.java) { runBlocking { agent.fetch(Unit) } }
        // runBlocking returns its last expression. Without this Unit the test method would return
        // the exception from assertThrows, and JUnit runs only methods that return void.
        Unit
    }
}
