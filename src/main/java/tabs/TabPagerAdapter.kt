/*
 * Base fragment pager that carries a tab list whose entries later become tab titles by position.
 */
package tabs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class TabPagerAdapter(
    val tabs: List<*>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle)
