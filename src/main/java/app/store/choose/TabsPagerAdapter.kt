/*
 * Builds the pager's pages: position 0 gets one store-choosing fragment and every other position
 * gets the one from a second package.
 */
package app.store.choose

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.common.tabs.BaseTabsAdapter
import app.home.choosestore.ChooseStoreFragment

class TabsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, tabs: List<*>) :
    BaseTabsAdapter(tabs, fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return ChooseStoreFragment.newInstance()
        }
        // Any position other than 0 falls through to here.
        return app.home.choosestore2.ChooseStoreFragment.newInstance()
    }

    override fun getItemCount(): Int {
        // The page count follows the tabs list, so an empty list shows no pages.
        return this.tabs.size
    }

    companion object
}
