package storenavigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import app.common.tabs.BaseTabsAdapter
import app.databinding.TabbedCoordinatorBinding
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import launcher.ActivityLauncher
import pt.bravitra.app.R
import storelist.StoreRepositoryProvider

/**
 * A store-choosing activity: the tabbed layout [getLayoutResId] bound to [getViewModel], its toolbar
 * titled [getTitleResId], the pages of [createPagerAdapter] under tabs titled by its entries, and the
 * transition of [presenter]. [navigator] opens the screens it leads to.
 */
abstract class StoreNavigator : AppCompatActivity() {

    abstract val presenter: BaseItemDecoration

    abstract fun createPagerAdapter(): BaseTabsAdapter

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutResId(): Int

    abstract fun getTitleResId(): Int

    /** Looks for the stores matching [query], nearest [lng] first when it is known. */
    abstract fun onSearchQuery(query: String, lng: LatLng?)

    val navigator = ActivityLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        playStartTransition(presenter)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutResId()) as TabbedCoordinatorBinding
        setUpToolbar(titleRes = getTitleResId(), backNavigation = true)
        binding.bindViewModelVariable(getViewModel())
        val adapter = createPagerAdapter()
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position -> tab.text = adapter.tabs[position].toString() }.attach()
        // The search field above the tabs narrows the stores, nearest the location the pages found.
        binding.appBar.findViewById<SearchView>(R.id.store_search).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                onSearchQuery(newText, StoreRepositoryProvider.storeRepository.value?.second)
                return true
            }
        })
    }

    override fun finish() {
        super.finish()
        playFinishTransition(presenter)
    }
}
