/*
 * Defines the app's navigation destinations as a sealed hierarchy, where each destination pairs a
 * string route with a factory. ScreenNavigation factories build a BraviTraScreen without any
 * arguments. ActivityNavigation factories need a Context and return an Intent, so callers must
 * check the subtype to know what to build and how to show it. Flyer, WebView and ProductDetailInfo
 * capture their argument inside the factory lambda, so each instance opens its own target. The
 * companion passes login flow data on to the upgrade step.
 */
package pt.bravitra.app.presentation.base.navigations

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.home.HomeTab
import app.takeaway.TakeawayTab
import util.WebViewLauncher
import coupons2.CouponsTab
import presentation.clubs.home.ClubHomeScreen
import promotions.PromotionsTab
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.LoyaltyRouterScreen
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.SettingsActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.landing.EletronicInvoiceLandingActivity
import pt.bravitra.app.presentation.account.loggedAccount.settings.notifications.CommunicationPreferencesScreen
import pt.bravitra.app.presentation.account.screen.AccountScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.common.product.ProductDetailLauncher
import pt.bravitra.app.presentation.common.search.SearchProductsActivity
import pt.bravitra.app.presentation.flyer.FlyerLauncher
import pt.bravitra.app.presentation.home.tailored.TailoredForYouActivity
import pt.bravitra.app.presentation.lock.LockScreen
import pt.bravitra.app.presentation.main.MainScreen
import pt.bravitra.app.presentation.newproducts.NewProductsActivity
import pt.bravitra.app.presentation.jalneVel.JalneVelScreen
import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity

sealed class Navigation(val route: String) {

    /**
     * Routes mix casing ("tailoredForYou" and "shoppinglist"), so this returns a single-case form;
     * for example, "tailoredForYou" becomes "tailoredforyou".
     */
    fun getLowercaseRoute() = route.lowercase()

    /**
     * Home, Promo, Coupons and TakeAway all build MainScreen and differ only in the tab key passed
     * in, so they open one screen on different tabs.
     */
    data object Home : ScreenNavigation("home", { MainScreen(HomeTab.key) })
    data object Promo : ScreenNavigation("promotions", { MainScreen(PromotionsTab.key) })
    data object NewProductsList : ActivityNavigation("newproducts", {NewProductsActivity.createIntent(it)})
    /**
     * The route is "flyer" for every id, so the route alone can't tell two flyers apart;
     * data-class equality compares id as well.
     */
    data class Flyer(private val id: Int) : ActivityNavigation("flyer", { FlyerLauncher.createIntent(it, id) })
    data object Loyalty : ScreenNavigation("melneria", { LoyaltyRouterScreen() })
    data object Coupons : ScreenNavigation("benefits", { MainScreen(CouponsTab.key) })
    data object Clubs : ScreenNavigation("clubs", { ClubHomeScreen() })
    data object TailoredForYou : ActivityNavigation("tailoredForYou", { Intent(it, TailoredForYouActivity::class.java) })
    data object ShoppingList : ActivityNavigation("shoppinglist", { Intent(it, ShoppingListActivity::class.java) })
    data object Account : ScreenNavigation("account", { AccountScreen() })
    data object Profile : ActivityNavigation("profile", { Intent(it, ProfileActivity::class.java) })
    data object Settings : ActivityNavigation("settings", { Intent(it, SettingsActivity::class.java) })
    data object CommunicationPreferences : ScreenNavigation("communicationPreferences", { CommunicationPreferencesScreen() })
    data object EletronicInvoice : ActivityNavigation("melmeVik", { EletronicInvoiceLandingActivity.createIntent(it) })
    data object TakeAway : ScreenNavigation("orders", { MainScreen(TakeawayTab.key) })
    /**
     * This factory ignores the Context it is given and builds the Intent from url alone.
     */
    data class WebView(private val url: String) : ActivityNavigation("webView", { WebViewLauncher.createIntent(url) })
    data class ProductDetailInfo(private val productId: String) : ActivityNavigation("product", { ProductDetailLauncher.createIntent(it, productId) })
    data object SearchProducts : ActivityNavigation("searchProducts", { Intent(it, SearchProductsActivity::class.java) })
    data object Lock : ScreenNavigation("lock", { LockScreen() })
    data object JalneVel: ScreenNavigation("jalnevel", {
        JalneVelScreen()
    })

    /**
     * The factory runs on each call, so a fresh screen is built every time, not once when the
     * object is first touched.
     */
    sealed class ScreenNavigation(route: String, val screenFactory: () -> BraviTraScreen) : Navigation(route)
    sealed class ActivityNavigation(route: String, val activityFactory: (Context) -> Intent) : Navigation(route)

    /**
     * openUpgrade leaves the caller's data as it is and forwards a copy with isUpgradeFromV2 set
     * to true.
     */
    companion object {
        /** The older sign-in's step for an account from the older app: choosing its PIN. */
        fun openUpgrade(activity: Activity, data: LoginFlowData) = du.Navigation.openNext(activity, data.copy(isUpgradeFromV2 = true))
    }
}
