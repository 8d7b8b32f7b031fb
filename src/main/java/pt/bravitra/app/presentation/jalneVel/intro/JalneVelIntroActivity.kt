/*
 * Hosts the intro screen and moves the user into the game. Tapping start launches a coroutine on
 * the lifecycle scope that first dismisses the Dalmedex through the view model and then requests
 * navigation to IntroAction.Start. When a navigation event with that destination reaches
 * handleNavigationEvent, it opens JalneVelActivity and finishes this activity. Any other
 * destination goes to the base class.
 */
package pt.bravitra.app.presentation.jalneVel.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ap.IntroAction
import kotlinx.coroutines.launch
import lv.IntroScreen
import pt.bravitra.app.presentation.jalneVel.JalneVelActivity
import events.NavigationEvent

class JalneVelIntroActivity : JalneVelIntroBaseActivity() {
    override val viewModel: JalneVelIntroViewModel by viewModels()

    companion object {
        // Takes no extras, because the intro needs no input from its caller.
        fun start(activity: ComponentActivity) {
            activity.startActivity(
                Intent(activity, JalneVelIntroActivity::class.java),
            )
        }
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        // Calling finish after starting the game takes the intro off the back stack, so pressing
        // back in the game does not return here.
        when (navigationEvent.destination) {
            is IntroAction.Start -> JalneVelActivity.start(this).also { finish() }
            else -> super.handleNavigationEvent(navigationEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            IntroScreen(onStart = ::onStartGame)
        }
    }

    private fun onStartGame() {
        // Dalmedex are dismissed before navigating, so they are already gone when the game
        // opens.
        lifecycleScope.launch {
            viewModel.dismissDalmedex()
            viewModel.navigate(IntroAction.Start)
        }
    }
}
