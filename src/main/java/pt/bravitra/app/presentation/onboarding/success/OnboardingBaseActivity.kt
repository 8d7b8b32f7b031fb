package pt.bravitra.app.presentation.onboarding.success

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.BR
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.navigation3.NavigationViewModel
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.IntroEvent
import kotlinx.coroutines.launch
import navigation.NavigationItem

/**
 * A screen of the onboarding: the layout [getLayoutId] bound to [getViewModel], under a toolbar
 * whose back arrow shows when [isNavigationEnabled]. Each onboarding event of the view model that
 * belongs to one of [getNavigationItems] reaches [onNavigationEvent] with its data.
 */
abstract class OnboardingBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract fun getViewModel(): NavigationViewModel

    abstract fun getLayoutId(): Int

    /** The screen transition (none: the system's). */
    open fun createViewModelFactory(): BaseItemDecoration? = null

    open fun isNavigationEnabled(): Boolean = true

    open fun getNavigationItems(): List<NavigationItem> = emptyList()

    open fun onNavigationEvent(pair: Pair<IntroEvent, *>) {}

    /** Sets the view model as the layout's viewModel variable. */
    open fun setupBinding(binding: ViewDataBinding, viewModel: NavigationViewModel) {
        binding.setVariable(BR.viewModel, viewModel)
    }

    /** The binding of a screen whose view model is a [BaseViewModel]. */
    open fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createViewModelFactory()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutId())
        setUpToolbar(backNavigation = isNavigationEnabled())
        val viewModel = getViewModel()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    val destination = event.destination
                    if (destination is IntroEvent && destination.navigationItem in getNavigationItems()) {
                        onNavigationEvent(destination to event.args)
                    }
                }
            }
        }
        setupBinding(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
