package pt.bravitra.app.presentation.landing.lock

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.BaseViewModel
import app.singletons.collectEvents
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.NavigationDestination
import events.NavigationEvent
import pt.bravitra.app.presentation.account.loggedAccount.settings.pin.ChangePinActivity

/**
 * Base of LockActivity: the activity's component, which makes its view model, and the view model's
 * navigation events, each handed to [handleNavigationEvent] while the screen is started.
 */
abstract class BaseLockActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: BaseViewModel

    /** The destinations every lock screen knows: the PIN change opens the account's PIN screen. */
    open fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        if (navigationEvent.destination == LockDestination.ChangePin) {
            startActivity(Intent(this, ChangePinActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectEvents(viewModel) { (event, data) ->
            if (event is NavigationDestination) handleNavigationEvent(NavigationEvent(event, data))
        }
    }

    enum class LockDestination : NavigationDestination { ChangePin }
}
