package associations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.association.ui.AssociationsFragment
import tabs.TabPagerAdapter

/** The pages of the associations screen, one under each title, each the list of associations. */
class AssociationsTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    titles: List<String>,
) : TabPagerAdapter(titles, fragmentManager, lifecycle) {

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment = AssociationsFragment.create()
}
