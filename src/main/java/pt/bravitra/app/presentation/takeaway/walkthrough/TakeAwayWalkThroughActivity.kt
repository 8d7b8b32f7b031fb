/*
 * Hosts the take-away walkthrough by giving the base activity its pager adapter and its view
 * model.
 */
package pt.bravitra.app.presentation.takeaway.walkthrough

import androidx.activity.viewModels
import pager.WalkThroughFragmentStateAdapter

class TakeAwayWalkThroughActivity : WalkThroughBaseActivity() {

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getViewModel override
     * below.
     */
    @get:JvmName("walkThroughViewModel") private val viewModel by viewModels<TakeAwayWalkThroughViewModel>()

    override fun createAdapter(): WalkThroughFragmentStateAdapter =
        WalkThroughFragmentStateAdapter(supportFragmentManager, lifecycle)

    override fun getViewModel(): TakeAwayWalkThroughViewModel = viewModel
}
