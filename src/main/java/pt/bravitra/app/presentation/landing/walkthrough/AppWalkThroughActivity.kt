/*
 * Shows the walkthrough pager and closes itself when a CLOSE navigation event arrives on the
 * shared event bus.
 */
package pt.bravitra.app.presentation.landing.walkthrough

import androidx.activity.viewModels

import adapters.WalkThroughPagerAdapter

import app.databinding.ActivityAppWalkThroughBinding

import events.EventBus

import navigation.NavigationAction

import events.EventObserver

class AppWalkThroughActivity : WalkThroughBaseActivity() {
    override val viewModel: AppWalkThroughViewModel by viewModels()
    override fun createPagerAdapter() = WalkThroughPagerAdapter(supportFragmentManager, lifecycle)

    /**
     * The super call runs first so the base binding is in place. The observer is tied to this
     * activity's lifecycle, and every navigation action other than CLOSE is ignored.
     */
    override fun bindViewModel(binding: ActivityAppWalkThroughBinding, viewModel: AppWalkThroughViewModel) {
        super.bindViewModel(binding, viewModel)
        EventBus.navigation().observe(this, EventObserver { (navigationEvent, _) ->
            when (navigationEvent) {
                NavigationAction.CLOSE -> finish()
                else -> {}
            }
        })
    }
}
