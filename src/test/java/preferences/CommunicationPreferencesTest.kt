/*
 * Builds the communication preferences view model from the component's factory map for a signed-in
 * user and waits for its loaded state. It then switches on online publicity, saves, and reads the
 * backend's preferences to see the change arrive.
 */
package preferences

import account.AccountTesting.component
import account.AccountTesting.signIn
import android.app.Application
import app.communications.CommunicationPreferencesViewModel
import app.di.preferencesScreenModels
import app.home.awaitState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The communication preferences screen's job, through the view model the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationPreferencesTest {

    @Test
    fun `a channel switched on and saved reaches the backend`() {
        val component = component()
        component.signIn()
        // getValue throws if the map has no factory for this class; the factory's result is cast
        // to the view model.
        val preferences = component.preferencesScreenModels.getValue(CommunicationPreferencesViewModel::class.java)() as CommunicationPreferencesViewModel
        // Waiting for SMS to read as on shows the preferences have loaded before publicity is
        // checked as off.
        awaitState(preferences.smsEnabledFlow) { it }
        assertFalse(preferences.publicityEnabledFlow.value)
        // Ana has an e-mail address, so her e-mail row is not marked as not verified.
        val email = awaitState(preferences.stateFlow) { state -> state.items.any { it.identifier == "EMAIL" } }.items.first { it.identifier == "EMAIL" }
        assertFalse(email.showNonVerifiedLabel)

        runBlocking {
            preferences.selectType(CommunicationPreferencesViewModel.CommunicationType.ONLINE_PUBLICITY.toString())
            preferences.saveChanges()
        }
        assertFalse(preferences.hasUnsavedChanges())
        assertTrue(runBlocking { component.remoteService.getPreferences() }.onlinePublicity)
    }
}
