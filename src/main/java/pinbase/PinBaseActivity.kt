package pinbase

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.auth2.VerificationViewModel
import app.databinding.PinEntryBinding
import app.di2.LayoutResources
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import navigation.NavigationAction
import progress.ProgressStep

/**
 * A PIN entry screen (activity_pin) under a toolbar with a back arrow, bound to [viewModel]: once
 * the whole PIN is typed, [onPrimaryAction]; each event of the view model reaches
 * [handleNavigationPair]. A step of a flow shows its [progressSteps], and may be skipped
 * ([onSecondaryAction]).
 */
@Suppress("DEPRECATION")
abstract class PinBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val viewModel: VerificationViewModel

    abstract fun handleNavigationPair(pair: Pair<Any, Any?>)

    /** The whole PIN is typed, and in the view model's codeText. */
    open fun onPrimaryAction() {}

    /** The step is skipped. */
    open fun onSecondaryAction() {}

    /** The progress steps of the flow that the screen is a step of. */
    open val progressSteps: List<ProgressStep> get() = emptyList()

    /** The screen transition (none: the system's). */
    open fun createViewState(): BaseItemDecoration? = null

    /** Shown while the screen's work goes on. */
    val progressDialog by lazy { ProgressDialog(this) }

    var navigationAction: NavigationAction = NavigationAction.Undefined
        private set

    fun setNavigationAction(action: NavigationAction) {
        navigationAction = action
    }

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createViewState()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_PIN) as PinEntryBinding
        setUpToolbar(backNavigation = true)
        binding.bindViewModelVariable(viewModel)
        binding.pinEntry.setOnPinEnteredListener { pin ->
            viewModel.codeText.value = pin.toString()
            onPrimaryAction()
        }
        collectEvents(viewModel, ::handleNavigationPair)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
