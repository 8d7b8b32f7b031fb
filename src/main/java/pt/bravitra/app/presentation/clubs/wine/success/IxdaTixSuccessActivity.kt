/*
 * Renders the wine club success screen from its view model's state and sends both button clicks
 * through the view model as navigation requests. The resulting events come back via
 * onNavigationEvent, which maps each destination to an activity launch or hands it to the base
 * class.
 */
package pt.bravitra.app.presentation.clubs.wine.success

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.presentation.clubs.ClubSuccessView
import app.designsystem.foundation.AppTheme
import events.NavigationEvent
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.clubs.wine.home.launchWineHome
import pt.bravitra.app.presentation.main.MainActivity
import screens.CloseScreen
import app.navigation.screens.HomeScreen

class IxdaTixSuccessActivity : IxdaTixSuccessBase() {
    private val viewModel: IxdaTixSuccessViewModel by viewModels()

    /**
     * Gives the base class the same instance obtained through viewModels(), so navigation requests
     * and screen state share one view model.
     */
    override val navigationViewModel: IxdaTixSuccessViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity reports the screen view again.
        viewModel.trackScreenView()

        setContent {
            AppTheme {
                val uiState by viewModel.uiState.collectAsState()

                // Nothing is drawn while the state is still null.
                uiState?.let {
                    ClubSuccessView(
                        clubSuccessViewState = it,
                        onHomePageClick = {
                            lifecycleScope.launch {
                                // The dismiss is tracked before the navigation request is made.
                                viewModel.trackDismissClick()
                                viewModel.navigateTo(HomeScreen.INSTANCE)
                            }
                        },
                        onCheckDataClick = {
                            lifecycleScope.launch {
                                viewModel.navigateTo(CloseScreen)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onNavigationEvent(navigationEvent: NavigationEvent) = when (navigationEvent.destination) {
        is HomeScreen -> MainActivity.start(activity = this)
        is CloseScreen -> {
            launchWineHome(this)
            // Finishing after launching wine home removes this screen from the back stack, whereas
            // the HomeScreen branch leaves it in place.
            finish()
        }
        else -> {
            super.onNavigationEvent(navigationEvent)
        }
    }

    companion object {
        fun start(activity: ComponentActivity) {
            activity.startActivity(Intent(activity, IxdaTixSuccessActivity::class.java))

        }
    }
}
