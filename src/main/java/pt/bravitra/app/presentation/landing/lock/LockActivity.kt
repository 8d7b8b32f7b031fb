/*
 * Hosts the lock screen, started either as a full lock that clears the task or as a
 * version-control lock over the current task. onCreate passes that choice to the view model's lock
 * settings, then draws the Compose screen from the view model's state. Button callbacks run the
 * view model's suspend handlers in the lifecycle scope.
 */
package pt.bravitra.app.presentation.landing.lock

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import ap.InsertPinSimpleDestination
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleActivity
import events.NavigationEvent
import pt.bravitra.app.presentation.lock.LockScreen

class LockActivity : BaseLockActivity() {

    override val viewModel: LockViewModel by viewModels()

    companion object {
        private const val EXTRA_FOR_VERSION_CONTROL = "EXTRA_FOR_VERSION_CONTROL"

        fun start(activity: ComponentActivity) {
            val intent = Intent(activity, LockActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the existing task, so no earlier screen remains
            // behind the lock.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            activity.startActivity(intent)
        }

        fun startForVersionControl(activity: ComponentActivity) {
            val intent = Intent(activity, LockActivity::class.java)
            // Without CLEAR_TASK the current task stays underneath; the extra makes onCreate turn
            // the regular lock off.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra(EXTRA_FOR_VERSION_CONTROL, true)
            activity.startActivity(intent)
        }
    }

    override fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        when (navigationEvent.destination) {
            // The args are cast to String, so any other type throws here.
            InsertPinSimpleDestination -> InsertPinSimpleActivity.start(this, navigationEvent.args as String)
            else -> super.handleNavigationEvent(navigationEvent)
        }
    }

    /**
     * Back is ignored, so the lock cannot be dismissed this way.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val forVersionControl = intent.getBooleanExtra(EXTRA_FOR_VERSION_CONTROL, false)
        // When this string extra is present, it opens PIN entry with it as the argument.
        intent.getStringExtra("SHAKE_GAME_INTENT")?.let { url ->
            handleNavigationEvent(NavigationEvent(InsertPinSimpleDestination, url))
        }
        // A missing extra reads as false, so a plain launch gives a regular lock.
        viewModel.lockSettings.setRegularLock(!forVersionControl)

        setContent {
            // Until the first state arrives, content stays null and nothing is drawn.
            val content by viewModel.state.collectAsState(initial = null)
            content?.let {
                // For resetAttemps, resetAttempts runs at once and onAttemptsReset is launched
                // after it.
                LockScreen(
                    state = it,
                    didClickButton = { lifecycleScope.launch { viewModel.onButtonClicked() } },
                    didClickForgotYourPin = { lifecycleScope.launch { viewModel.onForgotPinClicked() } },
                    resetAttemps = {
                        viewModel.resetAttempts()
                        lifecycleScope.launch { viewModel.onAttemptsReset() }
                    },
                    didClickChangePin = { lifecycleScope.launch { viewModel.onChangePinClicked() } }
                )
            }
        }
    }
}
