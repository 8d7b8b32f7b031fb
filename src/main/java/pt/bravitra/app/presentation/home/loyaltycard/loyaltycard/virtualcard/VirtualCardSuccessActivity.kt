/*
 * Success screen of the virtual card. On creation it logs the screen and starts loading the card
 * in the lifecycle scope, so leaving the screen cancels the load. It then waits for the view model
 * to navigate home.
 */
package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di2.LayoutResources
import app.navigation.screens.HomeScreen
import app.singletons.collectEvents
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.main.MainActivity

/** The virtual card is the user's: the card's club codes are fetched, and the button goes home. */
class VirtualCardSuccessActivity : VirtualCardSuccessBase() {

    override val viewModel: VirtualCardSuccessViewModel by viewModels()

    override fun getLayoutId() = LayoutResources.ACTIVITY_VIRTUAL_CARD_SUCCESS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.logScreenShown()
        lifecycleScope.launch { viewModel.loadLoyaltyCard() }
        // Only the home destination is handled: it opens the main activity and closes this one,
        // and other events are ignored.
        collectEvents(viewModel) { (destination, _) ->
            if (destination == HomeScreen.INSTANCE) {
                MainActivity.launch(this)
                finish()
            }
        }
    }
}
