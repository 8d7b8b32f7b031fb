package pager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityAppWalkThroughBinding
import walkthrough2.WalkthroughPageState

/** The pages of a walkthrough, a fragment each. */
open class WalkThroughFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var pages: List<WalkthroughPageState> = emptyList()

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = WalkThroughPageFragment.newInstance(pages[position])

    /** Shows [pages] in [binding]'s pager; its button turns to the next page, and on the last runs [onLastPage]. */
    fun show(binding: ActivityAppWalkThroughBinding, pages: List<WalkthroughPageState>, onLastPage: (View) -> Unit) {
        this.pages = pages
        binding.viewPager.adapter = this
        binding.actionButton.setOnClickListener {
            if (binding.viewPager.currentItem < itemCount - 1) binding.viewPager.currentItem += 1 else onLastPage(it)
        }
    }
}
