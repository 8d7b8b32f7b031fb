package pt.bravitra.app.presentation.takeaway.pickupstore

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabbedCoordinatorBinding
import app.decoration.BaseItemDecoration
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import gy.PagesAdapter

/**
 * Base of the pickup-store chooser, in the manner of Hilt's generated activity bases: its view
 * model comes from the app's component. The tabbed layout [getLayoutRes] is bound to [viewModel]
 * under a toolbar titled [getTitleRes], the pages of [createPagerAdapter] under tabs titled by its
 * entries, with the transition of [createDimens]; once a store is chosen the screen closes.
 */
abstract class TakeAwayStoreActivityBase : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: TakeAwayStoreViewModel

    abstract fun getLayoutRes(): Int

    abstract fun getTitleRes(): Int

    abstract fun createPagerAdapter(): PagesAdapter

    /** Looks for the take-away stores matching [query], nearest [location] first when it is known. */
    abstract fun onSearch(query: String, location: LatLng?)

    abstract fun createDimens(): BaseItemDecoration

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createDimens()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutRes()) as TabbedCoordinatorBinding
        setUpToolbar(titleRes = getTitleRes(), backNavigation = true)
        binding.bindViewModelVariable(viewModel)
        val adapter = createPagerAdapter()
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position -> tab.text = adapter.tabs[position].toString() }.attach()
        viewModel.chosen.observe(this) { if (it != null) finish() }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
