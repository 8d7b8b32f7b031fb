/*
 * Base for the take-away e-mail editing activity that wires it to Hilt. It lazily makes an
 * ActivityComponentManager, injects the activity through that component once a context is
 * available, and routes view-model creation through Hilt's factory. In onCreate it observes
 * ScreenResult.results; a non-null result is consumed, becomes this activity's result and closes
 * it. No navigations are observed here.
 */
package pt.bravitra.app.presentation.takeaway.orders.checkout.email

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.Screen
import app.takeaway.email.TakeAwayEmailInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.ScreenResult
import tr.BaseEmailActivity

/**
 * Hilt's base for TakeAwayEditEmailActivity: the e-mail form bound to [getViewModel], injected once a
 * context exists; the e-mail the view model hands back becomes this activity's result and closes it.
 */
abstract class TakeAwayEditEmailActivityBase : BaseEmailActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the manager is built on first use rather than during construction.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Context-available listeners run at the start of the activity's onCreate, so injection is
        // done before onCreate's body here runs; the cast means this base works only for
        // TakeAwayEditEmailActivity.
        addOnContextAvailableListener { (generatedComponent() as TakeAwayEmailInjector).inject(this as TakeAwayEditEmailActivity) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getViewModel(): TakeAwayEditEmailViewModel

    abstract fun handlePair(pair: Pair<String, String>)

    override fun screenViewModel() = getViewModel()

    override fun observedNavigations(): List<Any> = emptyList()

    override fun onNavigation(pair: Pair<Screen, Any>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null value is ignored; a non-null pair is consumed from the shared holder, handed to
        // setResult as code and data, and the activity finishes.
        ScreenResult.results.observe(this) { result ->
            if (result != null) {
                ScreenResult.consume()
                setResult(result.first, result.second)
                finish()
            }
        }
    }
}
