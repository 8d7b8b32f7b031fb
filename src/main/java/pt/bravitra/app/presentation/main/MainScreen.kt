/*
 * Hosts the app's tab shell: a starting tab is resolved from a key, handed to a TabNavigator, and
 * shown inside a Scaffold whose bottom bar either switches tabs or opens the shopping list.
 * Effects that run on entering composition request notification permission on Android 13 and
 * later, read the opt-in value from the home view model, mark the initial tab in the shared
 * bottom-bar state, and update the widget. Each store-state emission triggers a store-info fetch
 * that decides whether the blocking store-picking prompt has its main button enabled.
 */
package pt.bravitra.app.presentation.main

import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import bottombar.BottomBar
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.transitions.FadeTransition
import coupons2.CouponsTab
import app.home.HomeTab
import app.home2.HomeViewModel
import app.home2.MainScreenTab
import app.home2.MainActivityPermissions.requestNotificationPermission
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import presentation.designsystem.utils.LocalOnTopNavigator
import presentation.dalmedex.CoachmarkType
import promotions.PromotionsTab
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.dalmedex.CoachmarkZalveNexScreen
import pt.bravitra.app.presentation.shoppinglist.openShoppingList
import core.result.Result
import app.store.choose.startChooseStore
import presentation.dalmedex.pickstore.CoachmarkPickStoreBlockingPrompt
import app.takeaway.TakeawayTab
import app.main.takeawayforeign.TakeawayForeignTab
import app.designsystem.foundation.AppTheme as BraviTraTheme

/**
 * Parcelable so the screen can be saved; only initialTabKey goes into the parcel, so a restored
 * instance starts with tabLoaded false again.
 */
@Parcelize
class MainScreen(val initialTabKey: String = HomeTab.key) : BraviTraScreen() {

    // The initial tab is selected only once per screen instance.
    @IgnoredOnParcel
    private var tabLoaded = false

    @Composable
    override fun Content() {
        // The cast throws if this screen is hosted by any other activity.
        val activity = LocalContext.current as MainActivity
        val previousNavigator = LocalOnTopNavigator.current
        val navigator = LocalNavigator.currentOrThrow
        // The model is scoped to the navigator, so its tab and store state outlive this Content
        // call.
        val homeViewModel = navigator.getNavigatorScreenModel<HomeViewModel>()
        val bottomBarState = homeViewModel.tabs.collectAsState().value
        // Starts as true, so until the effect below succeeds, a takeaway key resolves to
        // TakeawayTab.
        val isUserNotOptedIn = remember { mutableStateOf(value = true) }

        LaunchedEffect(Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission(activity)
            }
        }

        LaunchedEffect(Unit) {
            // A profile that fails to load (a session the backend refused, which restarts the app)
            // keeps the starting value.
            runCatching { homeViewModel.isUserOptedIn() }.onSuccess { isUserNotOptedIn.value = it }
        }

        // Remembered without keys and computed in the first composition, before the opt-in effect
        // can finish, so it always uses the starting true value.
        val tab = remember { findTab(initialTabKey, isUserNotOptedIn.value) }

        // LaunchedEffect(Unit) runs again each time Content re-enters composition; the flag keeps
        // the bottom bar from being reset to initialTabKey then, while the widget update still
        // runs every time.
        LaunchedEffect(Unit) {
            if (!tabLoaded) {
                bottomBarState.selectItem(initialTabKey)
                tabLoaded = true
            }
            homeViewModel.updateWidget(activity)
        }

        // Every tab passed in must be a MainScreenTab, because the current tab is cast to it for
        // the FAB.
        TabNavigator(tab) { tabNavigator ->
            val currentTab = remember(tabNavigator.current) { tabNavigator.current as MainScreenTab }
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = BraviTraTheme.colors.surface.color
            ) {
                Scaffold(
                    bottomBar = {
                        BottomBar(Modifier, bottomBarState) {
                            // The list entry opens the shopping list instead of switching tabs.
                            if (it == "List") {
                                activity.openShoppingList()
                            } else {
                                bottomBarState.selectItem(it)
                                // Uses the opt-in value as it is now, so once the effect has
                                // stored false, the takeaway key yields TakeawayForeignTab.
                                tabNavigator.current = findTab(it, isUserNotOptedIn.value)
                            }
                        }
                    },
                    floatingActionButton = { currentTab.CustomFab() },
                    floatingActionButtonPosition = FabPosition.Center
                ) { padding ->
                    Surface(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        color = BraviTraTheme.colors.surface.color
                    ) {
                        FadeTransition(LocalNavigator.currentOrThrow)
                    }
                }
            }
        }

        var showStorePrompt by remember { mutableStateOf(value = false) }
        val store by homeViewModel.storeState.collectAsState()

        // Keyed on store, so each new emission refetches; a non-success result leaves the prompt
        // flag as it was.
        LaunchedEffect(store) {
            val storeResult = homeViewModel.fetchStoreInfo()
            if (storeResult is Result.Success) {
                showStorePrompt = storeResult.value == null
            }
        }

        // The main button pushes onto the on-top navigator rather than the tab navigator, so the
        // coachmark covers the whole tab shell.
        CoachmarkPickStoreBlockingPrompt(
            isMainButtonEnabled = showStorePrompt,
            onMainButtonClick = {
                previousNavigator.push(CoachmarkZalveNexScreen(CoachmarkType.CHOOSE_STORE))
            },
            onDismissButtonClick = {
                activity.startChooseStore()
            }
        )
    }

    /**
     * Any key other than the four listed throws TabNotFoundException; "List" would throw here,
     * which is why the bottom-bar callback handles it first.
     */
    private fun findTab(tabKey: String, isPortugueseNumber: Boolean): MainScreenTab {
        return when (tabKey) {
            HomeTab.key -> HomeTab
            CouponsTab.key -> CouponsTab
            PromotionsTab.key -> PromotionsTab
            TakeawayTab.key -> if (isPortugueseNumber) TakeawayTab else TakeawayForeignTab
            else -> throw TabNotFoundException(tabKey)
        }
    }

}
