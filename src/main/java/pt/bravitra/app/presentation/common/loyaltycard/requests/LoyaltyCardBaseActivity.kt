package pt.bravitra.app.presentation.common.loyaltycard.requests

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import screens.BaseScreenActivity

/**
 * Base of the loyalty card screens: the screen base under the names they use, with a toolbar menu
 * and its listener, and the activity's component, which makes its view model.
 */
abstract class LoyaltyCardBaseActivity : BaseScreenActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getMenuResId(): Int

    abstract fun createMenuListener(): Toolbar.OnMenuItemClickListener

    open fun createDefaultAdapter(): BaseItemDecoration? = null

    override fun getTitleRes(): Int = getTitleResId() ?: 0

    override fun createAdapter() = createDefaultAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(menuRes = getMenuResId(), menuListener = createMenuListener())
    }
}
