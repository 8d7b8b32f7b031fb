package pt.bravitra.app.presentation.takeaway.pickupstore.detail

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.store.map.StoreMapFragment
import app.takeaway2.TakeAwayStoreDetailView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The detail of the take-away store that the screen before left in the app's cache, on its map;
 * its button makes it the pickup store. As Hilt's generated bases do, it is injected through
 * [TakeAwayStoreDetailView] and its view model comes from the app's component.
 */
class TakeAwayStoreDetailActivity : StoreMapFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { (generatedComponent() as TakeAwayStoreDetailView).bind(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val storeViewModel by viewModels<TakeAwayStoreDetailViewModel>()

    override fun getViewModel() = storeViewModel
}
