package app.ui.prelock

import android.app.Application
import app.di.AppComponent
import app.di.preLockScreenModels
import app.home.awaitState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.SignInTesting.await
import signin.SignInTesting.component

/** The pre-lock screen of a signed-in user, through the view model the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreLockViewModelTest {

    @Test
    fun `the pre-lock greets the user with the count of their coupons, and enter goes home`() {
        val component: AppComponent = component()
        await { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
        val viewModel = component.preLockScreenModels.getValue(PreLockViewModel::class.java)() as PreLockViewModel

        // The coupons, the profile and the card arrive each in their own time.
        awaitState(viewModel.state) {
            it.cardSkotichKiltState?.firstLine == "3 cupões" && it.greeting == "Olá, Ana" && it.virtualCardState.number == "2900000000018"
        }

        val event = await {
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
            viewModel.navigateHome()
            next.await()
        }
        assertNull(event)
    }
}
