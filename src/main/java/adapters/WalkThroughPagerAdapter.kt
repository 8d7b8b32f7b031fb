package adapters

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import pager.WalkThroughFragmentStateAdapter

/** The pages of the app's walkthrough. */
class WalkThroughPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    WalkThroughFragmentStateAdapter(fragmentManager, lifecycle)
