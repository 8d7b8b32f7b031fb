/*
 * Checks that RecentSearches, kept through a PrefsManager on the "app" shared preferences, holds
 * at most ten entries, drops the oldest first, moves a repeated entry to the end and reads the
 * same order back.
 */
package app.session

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchesTest {

    private val prefsManager = PrefsManager(
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)
    )

    @Test
    fun `the oldest search goes once ten are kept, and a repeated one moves to the end`() {
        val searches = RecentSearches(prefsManager)
        (1..10).forEach { searches.addRecentSearch("s$it") }

        // After s1 to s10, re-adding s1 moves it last (s2…s10, s1); adding s11 then drops s2, now
        // the oldest.
        searches.addRecentSearch("s1")
        searches.addRecentSearch("s11")

        val expected = (3..10).map { "s$it" } + "s1" + "s11"
        assertEquals(expected, searches.getRecentSearches().toList())
        // A new RecentSearches over the same PrefsManager reads this order back, so the list is
        // stored and not only held in memory.
        assertEquals(expected, RecentSearches(prefsManager).getRecentSearches().toList())
    }
}
