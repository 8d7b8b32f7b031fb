/*
 * Shows a terms-and-conditions prompt that is started in a fresh task with a Consent extra and
 * passes that consent to its view model. It then renders a Compose view driven by the view model's
 * state flow. Clicks and the back button become view model calls launched in lifecycleScope. The
 * view model's navigation events come back through onNavigationEvent, which either restarts the
 * app or opens the main activity.
 */
package pt.bravitra.app.presentation.termsAndConditions

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import events.NavigationEvent
import app.home2.startMainActivity
import app.log.Logger
import app.navigation2.restartApp
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.Consent
import app.navigation.screens.HomeScreen
import app.navigation.screens.RestartApp

class TermsAndConditionsPromptActivity :
    TermsAndConditionsPromptActivityBase() {
    private val viewModel: TermsAndConditionsPromptViewModel by viewModels()
    override val navigationViewModel get() = viewModel

    companion object {

        private fun createIntent(
            context: Context,
            consent: Consent
        ) =
            Intent(context, TermsAndConditionsPromptActivity::class.java).apply {
                // NEW_TASK lets this intent start from an Application context, and CLEAR_TASK
                // makes the prompt the only activity in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The key must match the one read in loadConsent, or the consent is never applied.
                putExtra("EXTRA_FOR_CONSET", consent)
            }

        fun startFromApplication(
            application: Application,
            consent: Consent
        ) {
            application.startActivity(createIntent(application, consent))
        }

        fun startFromActivity(
            activity: ComponentActivity,
            consent: Consent
        ) {
            activity.startActivity(createIntent(activity, consent))
        }
    }

    /**
     * Reads the consent from the intent and hands it to the view model
     */
    private fun loadConsent() {
        // The block waits until the lifecycle reaches CREATED before reading the intent.
        lifecycleScope.launchWhenCreated {
            try {
                // The cast plus !! turns a missing extra into a NullPointerException, which is
                // only logged, so applyConsent is skipped in that case.
                val consent = (intent.getParcelableExtraCompat(
                        "EXTRA_FOR_CONSET",
                        Consent::class.java
                    ) as Consent?)!!
                viewModel.applyConsent(consent)
            } catch (exception: NullPointerException) {
                Logger.logWarningThrowable(exception)
            }
        }
    }

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        when {
            // Destinations are compared by equality with singleton instances; any other
            // destination falls through to the base class handler.
            navigationEvent.destination == RestartApp.INSTANCE -> restartApp()
            navigationEvent.destination == HomeScreen.INSTANCE -> startMainActivity()
            else -> super.onNavigationEvent(navigationEvent)
        }
    }

    override fun onBackPressed() {
        // super is never called, so back does not finish the activity: Idle switches to Exit, Exit
        // switches back to Idle, and other modes ignore the press.
        when (viewModel.state.value.mode) {
            TermsAndConditionsPromptViewState.PromptMode.Idle -> {
                lifecycleScope.launch {
                    viewModel.setExit()
                }
            }

            TermsAndConditionsPromptViewState.PromptMode.Exit -> {
                lifecycleScope.launch {
                    viewModel.setIdle()
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadConsent()
        setContent {
            // collectAsState recomposes the view on each new state emitted by the view model.
            TermsAndConditionsPromptView(
                state = viewModel.state.collectAsState().value,
                onAcceptClick = {
                    lifecycleScope.launch {
                        viewModel.observeConsents()
                    }
                },
                onDenyClick = {
                    lifecycleScope.launch {
                        viewModel.setExit()
                    }
                },
                onDenyInBottomSheetClick = {
                    lifecycleScope.launch {
                        viewModel.navigateAway()
                    }
                },
                onDismissBottomSheet = {
                    lifecycleScope.launch {
                        viewModel.setIdle()
                    }
                }
            )
        }
    }
}
