package pt.bravitra.app.presentation.login.phone.update

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import app.singletons.InteractionSource
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import auth.AuthActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.IntroEvent
import flows.closeWithFlows

/**
 * A step of changing the phone number, on the layout [layoutId] bound to [viewModel] under a toolbar
 * with a back arrow: each [IntroEvent] of the view model reaches [handleFlowResult] with its data,
 * and when one of [getRequiredFlows] ends, [onFlowCompleted] hears it and the screen closes. Its
 * view model comes from the app's component; the transition is [createStateHolder]'s.
 */
abstract class PhoneFlowActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val viewModel: BaseViewModel

    open val layoutId: Int get() = LayoutResources.ACTIVITY_PHONE

    abstract fun createStateHolder(): BaseItemDecoration

    abstract fun getRequiredFlows(): List<InteractionSource>

    abstract fun handleFlowResult(pair: Pair<IntroEvent, Any?>)

    open fun onFlowCompleted(flow: InteractionSource) {}

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var transition: BaseItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createStateHolder()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        setBoundContent(layoutId).bindViewModelVariable(viewModel)
        setUpToolbar(backNavigation = true)
        collectEvents(viewModel) { (event, data) -> if (event is IntroEvent) handleFlowResult(event to data) }
        closeWithFlows(getRequiredFlows(), ::onFlowCompleted)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}

/** The screen of the number to change: the signed-in user's, which it sends on at once. */
abstract class BaseUpdatePhoneActivity : PhoneFlowActivity() {
    abstract override val viewModel: UpdatePhoneViewModel
}

/** The one-field form (activity_phone) of the new number. */
abstract class BaseCreatePhoneActivity : PhoneFlowActivity() {
    abstract override val viewModel: BaseCreatePhoneViewModel
}

/**
 * The PIN that confirms the number is the user's, a step of the same flows: when one of
 * [getRequiredFlows] ends, the screen closes. [createStateHolder] gives its transition.
 */
abstract class BaseValidatePinActivity : AuthActivity(), GeneratedComponentManager<Any> {

    abstract fun createStateHolder(): BaseItemDecoration

    abstract fun getRequiredFlows(): List<InteractionSource>

    abstract fun handleFlowResult(pair: Pair<IntroEvent, Any?>)

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var transition: BaseItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createStateHolder()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        closeWithFlows(getRequiredFlows()) {}
    }

    override fun handleNavigationPair(pair: Pair<Any, Any?>) {
        super.handleNavigationPair(pair)
        (pair.first as? IntroEvent)?.let { handleFlowResult(it to pair.second) }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
