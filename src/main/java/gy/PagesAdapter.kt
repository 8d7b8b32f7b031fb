package gy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.common.tabs.BaseTabsAdapter
import pt.bravitra.app.presentation.takeaway.pickupstore.TakeAwayStoreListFragment

/** The tabs of the pickup-store chooser, each the list of the take-away stores. */
class PagesAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, tabs: List<*>) :
    BaseTabsAdapter(tabs, fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = TakeAwayStoreListFragment()

    override fun getItemCount(): Int = tabs.size
}
