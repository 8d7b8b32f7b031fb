/*
 * Shows a flyer once the model has one. initialize starts the loading; a coroutine then waits for
 * the first non-null flyer, logs the screen with its title, and fills the toolbar and description.
 * It then builds either an empty state or one tab for each category. Tabs and pages come from the
 * same categories list, so tab n names page n.
 */
package pt.bravitra.app.presentation.flyer

import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.databinding.TabbedContentBinding
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.LayoutResources
import app.dimens.MediumDimens
import app.navigation.screens.BaseViewModel
import app.session.HomeLoader
import app.session.TrackerDispatcher
import app.ui.emptystate.EmptyStateIndicator
import app.ui.emptystate.EmptyStateIndicatorState
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import ui.catalog.CategoryPagerAdapter

/**
 * A store flyer: its title, and a tab of the products on promotion for each of its categories. A
 * flyer with no categories says so.
 */
class FlyerActivity : FlyerBase() {

    lateinit var homeLoader: HomeLoader

    /**
     * Read when the flyer arrives, so it must be set by then; reading a lateinit before it is set
     * throws.
     */
    lateinit var trackerDispatcher: TrackerDispatcher

    private val viewModel: FlyerViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = LayoutResources.tabbed_content

    override fun hasBackNavigation(): Boolean = true

    override fun createAdapter() = MediumDimens()

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        val tabbed = binding as TabbedContentBinding
        // Loading starts before the coroutine begins waiting on the flyer.
        this.viewModel.initialize()
        lifecycleScope.launch {
            // filterNotNull skips the empty start, and first stops after one flyer, so later
            // changes to it are not shown.
            val flyer = this@FlyerActivity.viewModel.flyer.filterNotNull().first()
            trackerDispatcher.track(AnalyticsEvent.ScreenEvent.Opened, flyer.title)
            tabbed.toolbar.title = flyer.title
            tabbed.titleView.text = flyer.description
            // With no categories, the tab strip is hidden and a Compose empty state goes into the
            // container in place of pages.
            if (flyer.isCategoriesEmpty()) {
                tabbed.tabsVisible = false
                tabbed.categoryTabLayout.visibility = View.GONE
                tabbed.container.addView(ComposeView(this@FlyerActivity).apply {
                    setContent {
                        AppTheme {
                            EmptyStateIndicator(
                                state = EmptyStateIndicatorState(
                                    icon = Drawables.newProductsEmpty,
                                    title = stringResource(R.string.flyer_empty_title),
                                    description = stringResource(R.string.flyer_empty_description),
                                ),
                            )
                        }
                    }
                })
            } else {
                tabbed.tabsVisible = true
                // Each page is built with prices shown.
                tabbed.viewPager.adapter = CategoryPagerAdapter(
                    supportFragmentManager,
                    lifecycle,
                    categories = flyer.categories,
                    showPrices = true,
                )
                // attach links tabs and pages; each tab takes the title of the category at its
                // position.
                TabLayoutMediator(tabbed.categoryTabLayout, tabbed.viewPager) { tab, position ->
                    tab.text = flyer.categories[position].title
                }.attach()
            }
        }
    }

    companion object {
        /**
         * Key of the intent extra for a flyer opened from a banner; this class does not read it.
         */
        const val EXTRA_FOR_FLYER_FROM_BANNER_ID = "EXTRA_FOR_FLYER_FROM_BANNER_ID"
    }
}
