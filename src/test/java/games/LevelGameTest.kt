/*
 * Runs the level game through screen models from the component's gamesScreenModels map. Before
 * each test BackendServer is stopped and a new signed-in component is made. Accepting consents
 * through garriLiaRepository moves the user past the intro. redeem builds a new
 * GarriLiaRedeemScreenModel for a step, runs its onEnter to completion and returns the state it
 * ends in, so each call starts from a new model.
 */
package games

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import app.di.AppComponent
import app.di.gamesScreenModels
import backend.BackendServer
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward
import pt.bravitra.app.presentation.garriLia.redeem.GarriLiaRedeemScreenModel
import pt.bravitra.app.presentation.garriLia.redeem.GarriLiaRedeemState
import pt.bravitra.app.presentation.garriLia.router.RouteResolver
import stepmodel.ScratchGameStepDetailsModel

/** The level game (job 40) for a signed-in user, through the screen models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LevelGameTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        // A fresh stand-in: the user has not joined the game, and holds 150 points (step 1 of 100 a step).
        BackendServer.stop()
        component = AccountTesting.component()
        component.signIn()
    }

    /**
     * getValue throws if T has no factory, and the cast types the factory's result as T.
     */
    private inline fun <reified T : ScreenModel> screenModel(): T = component.gamesScreenModels.getValue(T::class.java)() as T

    private fun redeem(step: Int): GarriLiaRedeemState = screenModel<GarriLiaRedeemScreenModel>().run {
        setStepId(step)
        runBlocking { onEnter() }
        state().value
    }

    @Test
    fun `the game opens on its intro, and once joined shows the reached step, whose reward is redeemed`() {
        // Before consents are accepted, the RouteResolver sends the user to the intro.
        assertEquals(RouteResolver.Route.Intro, runBlocking { screenModel<RouteResolver>().resolveRoute() })
        // Joined as its intro does: the status shows the step the user's points reach.
        runBlocking { component.garriLiaRepository.acceptConsents(AcceptConsentsRequest("1")) }
        // With 150 points at 100 a step, the status reports step 1.
        assertEquals(1, runBlocking { component.garriLiaManager.fetchStatus().getOrThrow()?.currentStep })

        // The cast fails the test unless the state is Redeemed and carries coupon data.
        val reward = redeem(1) as GarriLiaRedeemState.Redeemed
        assertEquals("prize-1", (reward.reward as GarriLiaReward.CouponData).coupon.id)
    }

    @Test
    fun `a reward already redeemed, or of a step not reached, is refused with the backend's reason`() {
        runBlocking { component.garriLiaRepository.acceptConsents(AcceptConsentsRequest("1")) }
        // The first redeem of step 1 succeeds, so the next one meets the already-redeemed refusal.
        redeem(1)

        // The backend's message must come through as the Error's text.
        assertEquals(GarriLiaRedeemState.Error("O passo 1 já foi resgatado"), redeem(1))
        assertEquals(GarriLiaRedeemState.Error("O passo 2 ainda não foi alcançado"), redeem(2))
    }

    @Test
    fun `a step's details show its reward, the reached step's waiting to be redeemed, a later one unavailable`() {
        runBlocking { component.garriLiaRepository.acceptConsents(AcceptConsentsRequest("1")) }
        // Each call makes a new details model and returns its state once load has run.
        fun details(step: Int) = screenModel<ScratchGameStepDetailsModel>().run { runBlocking { load(step) }; state.value }

        assertEquals("-5 € / 1 prémio", details(1).run { "$title / $subTitle" })
        // Step 2 is beyond the reached step, so its reward is shown as unavailable.
        assertEquals("Cabaz surpresa / Prémio indisponível", details(2).run { "$title / $subTitle" })
    }
}
