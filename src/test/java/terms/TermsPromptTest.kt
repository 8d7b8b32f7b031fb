package terms

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.di.termsViewModels
import app.navigation.screens.HomeScreen
import account.AccountTesting
import account.AccountTesting.signIn
import backend.BackendServer
import core.result.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.user.ConsentUserVersion
import pt.bravitra.app.presentation.termsAndConditions.TermsAndConditionsPromptViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsPromptTest {

    /** A user who agreed to terms 1.0 accepts the prompt: the stand-in then holds 2.0 on the profile, the latest terms, and the prompt goes home. */
    @Test
    fun acceptingSendsTheNewTerms() = runBlocking {
        val component = AccountTesting.component()
        // Other tests of this run may have accepted the latest terms for this user: back to 1.0, as seeded.
        val backend = BackendServer.backend!!
        backend.accountByPhone("+351923456789")!!.apply {
            profile = profile.copy(termPrivacyConsent = ConsentUserVersion("TermsPrivacy", "1.0"))
            accepted["TermsPrivacy"] = "1.0"
        }
        component.signIn("+351923456789", "654321")
        assertEquals(false, (component.consentsManager.hasConsentChanged() as Result.Success).value)
        val viewModel = component.termsViewModels.getValue(TermsAndConditionsPromptViewModel::class.java)(SavedStateHandle())
            as TermsAndConditionsPromptViewModel

        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        viewModel.observeConsents()

        assertEquals(HomeScreen.INSTANCE, event.await().destination)
        assertEquals("2.0", component.userProfileAgent.fetch(Unit)?.termPrivacyConsent?.version)
        assertEquals(true, (component.consentsManager.hasConsentChanged() as Result.Success).value)
    }
}
