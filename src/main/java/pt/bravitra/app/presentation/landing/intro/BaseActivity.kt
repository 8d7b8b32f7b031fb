package pt.bravitra.app.presentation.landing.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import features.Feature

/**
 * Base of the older intro: its data-binding layout bound to its view model, which the activity's
 * component makes; the screen state [VS] and the features it presents, made as it opens; and the
 * view model's events (an [E] as the pair's second value) handed to [onPairEvent].
 */
abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding, VS, E> : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: VM

    abstract fun getFeatureItems(): List<Feature>

    abstract fun createViewState(): VS

    abstract fun getLayoutId(): Int

    /** The features the screen presents and its state, made as it opens. */
    private lateinit var features: List<Feature>
    private var state: VS? = null

    /** Sets the view model as the layout's viewModel variable and starts handing on its events. */
    open fun bindViewModel(binding: B, viewModel: VM) {
        binding.bindViewModelVariable(viewModel)
        collectEvents(viewModel) { onPairEvent(it) }
    }

    open fun onPairEvent(pair: Pair<*, *>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        features = getFeatureItems()
        state = createViewState()
        @Suppress("UNCHECKED_CAST")
        bindViewModel(setBoundContent(getLayoutId()) as B, viewModel)
    }
}
