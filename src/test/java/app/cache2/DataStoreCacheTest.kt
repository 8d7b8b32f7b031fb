/*
 * Binds a CategoriesKey to a DataStore from StorageFactory, writes one category list under
 * parameter 1 and another under parameter 2, and then calls expireFreshness once.
 */
package app.cache2

import android.app.Application
import app.cache.CategoriesKey
import app.di.StorageFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.providers.base.CacheProvider

/** A DataStore cache keeps one entry per parameter in one file, and marks them stale together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreCacheTest {

    @Test
    fun `entries are kept per parameter and go stale together`() = runBlocking {
        val key = CategoriesKey().also {
            PreferenceCacheBaseInjector.injectDataStoreFileProducer(it, StorageFactory.createStore(RuntimeEnvironment.getApplication()))
        }
        val promotions: CacheProvider = key.forKey(1)
        val all: CacheProvider = key.forKey(2)
        promotions.put(1, listOf(Category(id = 10, title = "Frescos")), 3_600, 86_400)
        all.put(2, listOf(Category(id = 20, title = "Bebidas")), 3_600, 86_400)

        // Loading parameter 2 returns its own list, Bebidas, and not the list of parameter 1.
        assertEquals("Bebidas", (all.load()!!.value as List<*>).filterIsInstance<Category>().single().title)
        assertFalse(promotions.isStale(1))

        // One call on the key, not on either provider, marks both entries stale.
        key.expireFreshness()

        assertTrue(promotions.isStale(1))
        assertTrue(all.isStale(2))
        // Stale is not expired: the entry still loads and isExpired stays false, so freshness and
        // expiry are kept apart.
        assertFalse(all.load()!!.isExpired(2))
    }
}
