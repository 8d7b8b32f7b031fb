/*
 * Gives LoyaltyRemovedActivity a Hilt component and view model factory and maps the screen base's
 * back navigation and adapter hooks to overridable defaults.
 */
package pt.bravitra.app.presentation.common.loyalty.removed

import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import screens.BaseScreenActivity

/**
 * Base of LoyaltyRemovedActivity: the screen base under the names it uses, and the activity's
 * component, which makes its view model.
 */
abstract class LoyaltyRemovedBaseActivity : BaseScreenActivity(), GeneratedComponentManager<Any> {
    /**
     * Built on first use, so the component is created only when generatedComponent is first
     * called.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the base factory with Hilt's activity factory so view models get their injected
     * arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open val shouldShowNavigationIcon: Boolean get() = false

    open fun createDefaultAdapter(): BaseItemDecoration? = null

    /**
     * No back navigation unless a subclass overrides shouldShowNavigationIcon.
     */
    override fun hasBackNavigation() = shouldShowNavigationIcon

    override fun createAdapter() = createDefaultAdapter()
}
