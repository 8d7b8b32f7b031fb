/*
 * Hosts the onboarding success screen, whose view model comes from the activity-scoped viewModels
 * delegate. The base class's binding hooks, onBindingReady and setupBinding, both cast their
 * arguments and hand off to bindViewModel. That method runs the base setup, then prepare, then
 * load on the view model. Back presses are swallowed and navigation is disabled, so the only way
 * forward is a ContinueEvent, which hands control to OnboardingNavigator.
 */
package pt.bravitra.app.presentation.onboarding.success

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding

import events.ContinueEvent
import events.IntroEvent

import navigation.AppNavigationItem
import navigation.NavigationItem
import app.navigation3.NavigationViewModel

import adapters.BaseAdapter

import app.navigation.screens.BaseViewModel

import resources.LayoutIds

import routing.OnboardingNavigator

import app.databinding.ActivityOnboardingSuccessBinding

class OnboardingSuccessActivity : OnboardingBaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so getViewModel keeps returning
     * the same instance.
     */
    private val successViewModel by viewModels<OnboardingSuccessViewModel>()

    override fun createViewModelFactory(): BaseAdapter = BaseAdapter()

    override fun getViewModel(): OnboardingSuccessViewModel = successViewModel

    /**
     * The order is fixed: the base binding setup runs before prepare, and prepare runs before
     * load.
     */
    protected fun bindViewModel(binding: ActivityOnboardingSuccessBinding, viewModel: OnboardingSuccessViewModel) {
        super.setupBinding(binding, viewModel)
        viewModel.prepare()
        viewModel.load()
    }

    override fun getLayoutId() = LayoutIds.ONBOARDING_SUCCESS

    override fun onBackPressed() {
        // Override onBackPressed to prevent the user from navigating back.
        // Do nothing to ensure the back press is ignored.
    }

    /**
     * The casts throw ClassCastException if the base class supplies any other binding or view
     * model type.
     */
    override fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindViewModel(binding as ActivityOnboardingSuccessBinding, viewModel as OnboardingSuccessViewModel)
    }

    override fun isNavigationEnabled() = false

    override fun getNavigationItems(): List<NavigationItem> = listOf(AppNavigationItem, AppNavigationItem.Intro)

    override fun onNavigationEvent(pair: Pair<IntroEvent, *>) {
        when (pair.first) {
            // Other IntroEvent values match no branch and are ignored.
            ContinueEvent -> OnboardingNavigator.navigateNext(this)
        }
    }

    override fun setupBinding(binding: ViewDataBinding, viewModel: NavigationViewModel) {
        bindViewModel(binding as ActivityOnboardingSuccessBinding, viewModel as OnboardingSuccessViewModel)
    }
}
