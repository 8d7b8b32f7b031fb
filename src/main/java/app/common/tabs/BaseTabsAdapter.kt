package app.common.tabs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a tabbed screen, one for each entry of [tabs], whose entries title the tabs. */
abstract class BaseTabsAdapter(val tabs: List<*>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle)
