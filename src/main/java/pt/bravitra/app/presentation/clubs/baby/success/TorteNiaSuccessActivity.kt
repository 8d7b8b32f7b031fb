/*
 * Shows the baby club success screen and turns its two buttons into navigation. The activity reads
 * a first-baby flag from its launch intent, passes it to the view model to set code visibility,
 * and draws the view model's state once it is non-null. Button clicks start coroutines that ask
 * the view model to navigate, and onNavigationEvent maps the destinations it receives to
 * activities.
 */
package pt.bravitra.app.presentation.clubs.baby.success

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import app.presentation.clubs.ClubSuccessView
import events.NavigationEvent
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.clubs.baby.home.launchBabyHome
import pt.bravitra.app.presentation.main.MainActivity
import screens.BabyClubHomeScreen
import app.navigation.screens.HomeScreen

class TorteNiaSuccessActivity : TorteNiaSuccessActivityBase() {
    private val viewModelDelegate by viewModels<TorteNiaWelcomeViewModel>()

    override val navigationViewModel: TorteNiaWelcomeViewModel
        get() = viewModelDelegate

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        when (navigationEvent.destination) {
            is HomeScreen -> MainActivity.launch(this)
            is BabyClubHomeScreen -> {
                // Unlike the HomeScreen branch, this one finishes the activity, so it leaves the
                // back stack.
                launchBabyHome(this)
                finish()
            }

            else -> super.onNavigationEvent(navigationEvent)
        }
    }

    /**
     * A missing extra or missing extras bundle counts as a first baby; launch stores the inverse
     * of fromHome, so fromHome=true gives false.
     */
    val isFirstBaby by lazy { intent.extras?.getBoolean("FIRST_BABY_BOOLEAN_EXTRA") ?: true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on the first onCreate, not on recreation after a configuration change.
        if (savedInstanceState == null) {
            navigationViewModel.trackCardClick()
        }
        // Unlike the tracking call, this runs on every creation, recreation included.
        navigationViewModel.setCodeVisible(isFirstBaby)

        setContent {
            val clubInfo = navigationViewModel.state.collectAsState()
            // Nothing is drawn while the state is null.
            clubInfo.value?.let { card ->
                ClubSuccessView(card, onHomePageClick = {
                    lifecycleScope.launch {
                        navigationViewModel.trackDetailsClick()
                        navigationViewModel.navigateTo(HomeScreen.INSTANCE)
                    }
                }, onCheckDataClick = {
                    lifecycleScope.launch {
                        navigationViewModel.navigateTo(BabyClubHomeScreen)
                    }
                })
            }
        }
    }

    companion object {
        fun launch(activity: ComponentActivity, fromHome: Boolean) {
            val intent = Intent(activity, TorteNiaSuccessActivity::class.java).apply {
                putExtra("FIRST_BABY_BOOLEAN_EXTRA", !fromHome)
            }
            activity.startActivity(intent)
        }
    }
}
