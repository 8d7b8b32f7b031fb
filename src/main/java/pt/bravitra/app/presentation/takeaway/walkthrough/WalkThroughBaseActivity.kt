package pt.bravitra.app.presentation.takeaway.walkthrough

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityAppWalkThroughBinding
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import eventbus.AppEventBus
import events.EventObserver
import navigation.NavigationAction
import pager.WalkThroughFragmentStateAdapter
import pt.bravitra.app.R
import walkthrough.WalkThroughViewModel

/**
 * Base of the take-away walkthrough, in the manner of Hilt's generated activity bases: its view
 * model comes from the app's component. It shows the view model's title and pages in the adapter
 * of [createAdapter]; the button of the last page hands on to the view model's coachmark state,
 * and the screen closes when it is told to go back.
 */
abstract class WalkThroughBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun createAdapter(): WalkThroughFragmentStateAdapter

    abstract fun getViewModel(): WalkThroughViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(R.layout.activity_app_walk_through) as ActivityAppWalkThroughBinding
        val viewModel = getViewModel()
        viewModel.screenTitle.observe(this) { binding.toolbar.title = it }
        createAdapter().show(binding, viewModel.pages) { viewModel.getCoachmarkState()(Unit) }
        AppEventBus.navigation().observe(this, EventObserver { (action, _) -> if (action == NavigationAction.BACK) finish() })
    }
}
