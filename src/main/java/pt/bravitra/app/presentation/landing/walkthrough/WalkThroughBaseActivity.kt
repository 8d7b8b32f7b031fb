package pt.bravitra.app.presentation.landing.walkthrough

import adapters.WalkThroughPagerAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityAppWalkThroughBinding
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pt.bravitra.app.R

/**
 * Base of the app walkthrough, in the manner of Hilt's generated activity bases: its view model
 * comes from the app's component. The pages of [createPagerAdapter] are the view model's; the
 * button of the last one runs the view model's action.
 */
abstract class WalkThroughBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: AppWalkThroughViewModel

    abstract fun createPagerAdapter(): WalkThroughPagerAdapter

    open fun bindViewModel(binding: ActivityAppWalkThroughBinding, viewModel: AppWalkThroughViewModel) {
        createPagerAdapter().show(binding, viewModel.pages) { viewModel.onActionClick().onClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel(setBoundContent(R.layout.activity_app_walk_through) as ActivityAppWalkThroughBinding, viewModel)
    }
}
