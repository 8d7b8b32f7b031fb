/*
 * Checks CoachmarkManager over the shared preferences "app", together with DalmedexAgent and
 * CoachmarkConfig. Each call to manager() builds a new instance over the same preferences, which
 * stands for a restart: any state the second instance sees must come from the preferences.
 */
package app.session

import android.app.Application
import android.content.Context
import app.cache.DalmedexKey
import app.coupons.DalmedexAgent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.CoachmarkConfig

/** Which coachmarks the user has seen is kept in the preferences, with the onboarding flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoachmarkManagerTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * Each call builds a new manager over the same preferences.
     */
    private fun manager() = CoachmarkManager(prefs, DalmedexAgent(prefs, DalmedexKey()), CoachmarkConfig())

    @Test
    fun `a coachmark marked seen is observed as seen and stays seen after a restart`() = runBlocking {
        val manager = manager()
        assertFalse(manager.observeHomeCoachmarkSeen().first())

        manager.markHomeSeen()

        assertTrue(manager.observeHomeCoachmarkSeen().first())
        // A new instance must read the seen flag back from the preferences.
        assertTrue(manager().observeHomeCoachmarkSeen().first())
    }

    @Test
    fun `the loyalty card coachmark counts as seen from its onboarding flag`() = runBlocking {
        // commit writes at once, so the manager built next sees the loyalty card flag.
        prefs.edit().putBoolean("KEY_FOR_LOYALTY_CARD_COACH_MARK", true).commit()

        assertTrue(manager().observeCardCoachmarkSeen().first())
        // The loyalty card flag must not mark the home coachmark as seen.
        assertFalse(manager().observeHomeCoachmarkSeen().first())
    }

    @Test
    fun `dismissing hides the coachmark and it is not shown again`() {
        val manager = manager()
        manager.show()
        // After show(), the manager reports that the coachmark should be shown.
        assertTrue(manager.shouldShow())

        manager.dismiss()

        assertFalse(manager.isVisible())
        // A new instance must not show it again, so the dismissal is persisted.
        assertEquals(false, manager().shouldShow())
    }
}
