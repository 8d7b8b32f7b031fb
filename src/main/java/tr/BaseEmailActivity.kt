/*
 * Sets up the e-mail form screen. On creation it inflates the layout, sets a titled toolbar with a
 * back arrow, binds the subclass's view model and collects its events. Only destinations that are
 * a Screen listed in observedNavigations() are passed on.
 */
package tr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.Screen
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import textinput.ToolbarTextInputViewModel

/**
 * The e-mail form (activity_email) bound to [screenViewModel]; each destination of
 * [observedNavigations] that the view model sends reaches [onNavigation] with its data.
 */
abstract class BaseEmailActivity : AppCompatActivity() {

    abstract fun screenViewModel(): ToolbarTextInputViewModel

    abstract fun observedNavigations(): List<Any>

    abstract fun onNavigation(pair: Pair<Screen, Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_EMAIL)
        setUpToolbar(titleRes = StringRes.EMAIL, backNavigation = true)
        // screenViewModel() is called once and kept, so the bound view model and the one whose
        // events are collected are the same instance.
        val viewModel = screenViewModel()
        binding.bindViewModelVariable(viewModel)
        // observedNavigations() is read again for each event. Null data becomes Unit, because
        // onNavigation takes a non-null Any.
        collectEvents(viewModel) { (destination, data) ->
            if (destination is Screen && destination in observedNavigations()) onNavigation(destination to (data ?: Unit))
        }
    }
}
