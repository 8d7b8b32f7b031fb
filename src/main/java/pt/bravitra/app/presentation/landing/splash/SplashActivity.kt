/*
 * Routes the app's first screen onward. onCreate reads an optional "goto" target, mapped through
 * DeepLinkMapper, and a notification id from the launching intent; observeState starts resource
 * fetching and subscribes to the shared navigation event bus. Each event picks a MainActivity
 * destination from its type, the stored target and view model flags, and then the splash finishes.
 * A finishing splash drops its observer and cancels the view model scope in onPause.
 */
package pt.bravitra.app.presentation.landing.splash

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.databinding.SplashBinding
import app.deeplink.DeepLinkMapper
import app.dimens.SmallDimens
import eventbus.AppEventBus
import events.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.session.TrackerDispatcher
import app.navigation.screens.BaseViewModel
import app.navigation.screens.HomeScreen
import navigation.LinkEvent
import navigation.TabEvent
import pt.bravitra.app.presentation.base.navigations.AppLinkHandler
import pt.bravitra.app.presentation.base.navigations.EmptyPathFoundException
import pt.bravitra.app.presentation.base.navigations.InvalidSchemeInAppLinkHandlerException
import pt.bravitra.app.presentation.main.MainActivity
import app.di2.LayoutResources

class SplashActivity : SplashBase() {

    companion object {
        const val MAX_RETRIES = 8
    }

    override val viewModel by viewModels<SplashViewModel>()

    /**
     * Empty means no link target; hasGotoTarget caches that test once onCreate has read the
     * extras, and the event handler reads both when events arrive.
     */
    private var gotoTarget = ""
    private var hasGotoTarget = false
    @Inject
    lateinit var analyticsManager: TrackerDispatcher

    protected fun observeState(binding: SplashBinding, viewModel: SplashViewModel) {
        viewModel.fetchResources()

        // A broken version only stops the splash animation here; routing still follows whatever
        // navigation events arrive.
        if (viewModel.isBrokenVersion) {
            binding.splashAnimation.cancelAnimation()
        }

        AppEventBus.navigationEvents.observe(this, EventObserver { pair ->
            if (viewModel.leavesRouting) return@EventObserver
            when (pair.first) {
                is HomeScreen -> {
                    if (hasGotoTarget) {
                        lifecycleScope.launch {
                            // A link the handler refuses (another scheme, no known screen) opens the default tab.
                            try {
                                AppLinkHandler.handle(Uri.parse(gotoTarget))
                            } catch (e: InvalidSchemeInAppLinkHandlerException) {
                                MainActivity.startDefaultTab(this@SplashActivity)
                            } catch (e: EmptyPathFoundException) {
                                MainActivity.startDefaultTab(this@SplashActivity)
                            }
                        }
                    } else {
                        MainActivity.startDefaultTab(this)
                    }

                    // The lock check runs in both branches, so a locked app also starts the
                    // pre-lock screen.
                    if (viewModel.isAppLocked) {
                        MainActivity.startPreLock(this)
                    }
                }
                is TabEvent -> {
                    // Tab events ignore any goto target and choose only between walkthrough and
                    // number input.
                    if (!viewModel.isWalkthroughCompleted) {
                        MainActivity.startWalkthrough(this)
                    } else {
                        MainActivity.startInputNumber(this)
                    }
                }
                is LinkEvent -> {
                    // Link events hand the stored target to the link lock; with no target they
                    // fall back to the pre-lock screen.
                    if (hasGotoTarget) {
                        MainActivity.startLinkLock(this, gotoTarget)
                    } else {
                        MainActivity.startPreLock(this)
                    }
                }
                else -> {}
            }

            // Every event that passes the leavesRouting check finishes the splash, including types
            // that reach the empty else branch.
            finish()
        })
    }

    override val layoutResId: Int
        get() = LayoutResources.splash

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        observeState(binding as SplashBinding, viewModel as SplashViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let {
            if (it.containsKey("goto")) {
                gotoTarget = it.getString("goto", "") ?: ""
                // Process into internal deep link
                gotoTarget = DeepLinkMapper.toDeepLink(gotoTarget)

                // The mapped value overwrote gotoTarget, so the raw extra is re-read here; a goto
                // key with an empty value stays empty after both reads.
                if (gotoTarget.isEmpty()) {
                    // No mapping found, use the raw value
                    gotoTarget = it.getString("goto") ?: ""
                }
            }

            if (it.containsKey("notificationId")) {
                val notificationId = it.getString("notificationId", "")
                // analyticsManager is a lateinit injected field and must be set by this point, or
                // the access throws UninitializedPropertyAccessException; empty ids are not
                // tracked.
                if (notificationId.isNotEmpty()) {
                    analyticsManager.track(
                        AnalyticsEvent.ParameterizedEvent.NotificationOpened(
                            notificationId
                        )
                    )
                }

            }
        }

        // Set after every extra is read, so an intent with no extras or an empty goto value leaves
        // it false.
        hasGotoTarget = gotoTarget != ""
    }

    override fun createActionHandler() = SmallDimens()

    override fun onPause() {
        super.onPause()
        // A splash ended by a restart (its task cleared) leaves the routing to the new splash: it
        // neither takes the new splash's route nor sends its own.
        if (isFinishing) {
            AppEventBus.navigationEvents.removeObservers(this)
            viewModel.viewModelScope.cancel()
        }
    }
}
