package pt.bravitra.app.presentation.jalneVel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.NavigationDestination
import events.NavigationEvent

/**
 * Base of the shake game's activities, in the manner of Hilt's generated activity bases: the view
 * model comes from the app's component, and the destinations it navigates to reach
 * [onNavigationEvent] while the activity is started.
 */
abstract class JalneVelBaseActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: BaseViewModel

    /** A destination the activity does not handle closes it. */
    open fun onNavigationEvent(navigationEvent: NavigationEvent) {
        finish()
    }

    open fun observeFlows() {
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { (destination, data) ->
                if (destination is NavigationDestination) onNavigationEvent(NavigationEvent(destination, data))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeFlows()
    }
}
