/*
 * Shows the account dashboard as a Voyager screen. Content reads the dashboard, loyalty card and
 * refreshing state from the DashboardViewModel screen model and ties pull-to-refresh to
 * refreshAll. It passes all of these to AccountScreenContent along with action callbacks. Each
 * callback either pops the navigator, pushes another screen, or starts an activity through the
 * hosting MainActivity. The screen holds no state of its own, so its parcel carries a single int.
 */
package pt.bravitra.app.presentation.account.screen

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import accountscreen.AccountScreenView as AccountScreenContent
import accountscreen.DashboardViewModel
import accountscreen.WebsiteLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pt.bravitra.app.presentation.base.navigations.Navigation
import app.store.choose.startChooseStore
import presentation.account.profile.openProfile
import presentation.clubs.home.ClubHomeScreen
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyRouterScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.purchases.list.PurchasesListNavigator

class AccountScreen : BraviTraScreen() {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        // The cast throws if the hosting activity is not MainActivity, and every activity-based
        // callback below relies on it.
        val activity = LocalContext.current as MainActivity
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getScreenModel<DashboardViewModel>()
        val dashboardState = viewModel.dashboardState.collectAsState().value
        // Starts at null until the flow emits, so hasCardAlert is null both while loading and when
        // there is no card.
        val loyaltyCard: LoyaltyCard? by viewModel.loyaltyCardFlow.collectAsState(null)
        val loyaltyCardState = loyaltyCard?.isActive
        val refreshingState = viewModel.refreshingState.collectAsState()
        // The indicator and isRefreshing read the same refreshing value, so they stay in step.
        val pullRefreshState = rememberPullRefreshState(
            refreshingState.value,
            onRefresh = { viewModel.refreshAll() }
        )
        val composableScope = rememberCoroutineScope()
        // The history and savings actions both open the purchases list with true, and the
        // accumulator action opens an external web page through ACTION_VIEW. The fuel lambda is
        // remembered without keys, so it keeps the activity from the first composition.
        AccountScreenContent(
            state = dashboardState,
            isRefreshing = refreshingState.value,
            hasCardAlert = loyaltyCardState,
            pullRefreshState = pullRefreshState,
            onBackTopBarAction = { navigator.pop() },
            onSettingsAction = { activity.startActivity(Navigation.Settings.activityFactory(activity)) },
            onAvatarAction = { activity.openProfile() },
            onFuelAction = remember {
                { WebsiteLauncher.openWebsite(activity) }
            },
            historyPadButtonAction = { PurchasesListNavigator.open(activity, true) },
            onAccumulatorAction = {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.points-program.example/pt/welcome/info_points_aquire/"))
                activity.startActivity(intent)
            },
            clubPadButtonAction = { navigator.push(ClubHomeScreen()) },
            cardPadButtonAction = { navigator.push(LoyaltyRouterScreen()) },
            onSavingsAction = { PurchasesListNavigator.open(activity, true) },
            chooseStorePadButtonAction = { activity.startChooseStore() },
        )
    }

    /**
     * Writes one placeholder int, and createFromParcel must read exactly one int back to keep the
     * parcel position aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountScreen> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                readInt() // Read dummy value
                AccountScreen()
            }

            override fun newArray(size: Int) = arrayOfNulls<AccountScreen>(size)
        }
    }
}
