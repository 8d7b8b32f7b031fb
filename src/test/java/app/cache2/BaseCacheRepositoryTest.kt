/*
 * Checks cache keys bound to a plain shared-preferences file. A SavingsKey stores a CacheValue,
 * and a second, new SavingsKey on the same file loads an equal one, which shows the value came
 * from the file and not from the first key's memory. A DalmedexKey stores nothing at all.
 */
package app.cache2

import android.app.Application
import android.content.Context
import app.cache.DalmedexKey
import app.cache.SavingsKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import pt.bravitra.app.data.providers.base.CacheValue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCacheRepositoryTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE)

    @Test
    fun `a kept value reads back as the key's type, with its dates`() = runBlocking {
        val key = SavingsKey().also { PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, prefs) }
        // Equality covers the value and both epoch fields, so losing either date on the way
        // through fails the test.
        val value = CacheValue("Unit", Savings(12.5f), expirationDateEpoch = 2_000, freshnessExpirationDateEpoch = 1_000)

        key.store(value)

        assertEquals(value, SavingsKey().also { PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, prefs) }.load())
    }

    @Test
    fun `a disabled key keeps nothing`() = runBlocking {
        val key = DalmedexKey().also { PreferenceCacheBaseInjector.injectNotEncryptedPrefs(it, prefs) }

        key.store(CacheValue("Unit", setOf("HOME")))

        assertNull(key.load())
        // The file has no keys at all, not even an empty entry.
        assertEquals(emptySet<String>(), prefs.all.keys)
    }
}
