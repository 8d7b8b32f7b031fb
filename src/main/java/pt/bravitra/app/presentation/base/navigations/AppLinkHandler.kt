/*
 * Turns a bravitra-app deep link into a back stack of Navigation destinations and hands it to the
 * navigator. handle joins the host and path segments in lowercase, and buildPath expands a few
 * single-route shortcuts into full paths from home. parseDestinations then maps each
 * slash-separated segment through matchDestination and drops segments it cannot match. Query
 * parameters come from the whole URI, so every segment that reads id sees the same value.
 */
package pt.bravitra.app.presentation.base.navigations

import android.net.Uri
import app.log.Logger
import navigation.NavigationEvents as Navigator

object AppLinkHandler {

    // Expands shortcut routes into their full path from the home screen.
    private fun buildPath(path: String): String {
        return when (path) {
            Navigation.Clubs.getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.Clubs.route}"
            Navigation.EletronicInvoice.getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.EletronicInvoice.route}"
            Navigation.Loyalty.getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.Loyalty.route}"
            Navigation.ShoppingList.getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.ShoppingList.route}"
            Navigation.ProductDetailInfo("").getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.ProductDetailInfo("0").getLowercaseRoute()}"
            Navigation.NewProductsList.getLowercaseRoute() -> "${Navigation.Home.route}/${Navigation.NewProductsList.route}"
            else -> path
        }
    }

    private fun matchDestination(path: String?, uri: Uri): Navigation? {
        // Lowercasing here matters because buildPath inserts the raw route values, not their
        // lowercase forms.
        val path = path?.lowercase()
        return when (path) {
            null -> null
            Navigation.Home.getLowercaseRoute() -> Navigation.Home
            Navigation.Promo.getLowercaseRoute() -> Navigation.Promo
            Navigation.Loyalty.getLowercaseRoute() -> Navigation.Loyalty
            Navigation.Lock.getLowercaseRoute() -> Navigation.Lock
            Navigation.Clubs.getLowercaseRoute() -> Navigation.Clubs
            Navigation.TakeAway.getLowercaseRoute() -> Navigation.TakeAway
            Navigation.Flyer(0).getLowercaseRoute() -> {
                // A missing id gives flyer 0; a non-numeric id makes toInt throw
                // NumberFormatException.
                val id = uri.getQueryParameter("id")?.toInt() ?: 0
                Navigation.Flyer(id)
            }
            Navigation.ShoppingList.getLowercaseRoute() -> Navigation.ShoppingList
            Navigation.JalneVel.getLowercaseRoute() -> Navigation.JalneVel
            Navigation.Coupons.getLowercaseRoute() -> Navigation.Coupons
            Navigation.ProductDetailInfo("").getLowercaseRoute() -> {
                // Without an id query parameter this yields null, so the segment is dropped from
                // the stack.
                uri.getQueryParameter("id")?.let { Navigation.ProductDetailInfo(it) }
            }
            Navigation.NewProductsList.getLowercaseRoute() -> Navigation.NewProductsList
            Navigation.TailoredForYou.getLowercaseRoute() -> Navigation.TailoredForYou
            Navigation.EletronicInvoice.getLowercaseRoute() -> Navigation.EletronicInvoice
            Navigation.Account.getLowercaseRoute() -> Navigation.Account
            Navigation.CommunicationPreferences.getLowercaseRoute() -> Navigation.CommunicationPreferences
            Navigation.Settings.getLowercaseRoute() -> Navigation.Settings
            Navigation.Profile.getLowercaseRoute() -> Navigation.Profile
            Navigation.SearchProducts.getLowercaseRoute() -> Navigation.SearchProducts
            else -> null
        }
    }

    private fun parseDestinations(path: String?, uri: Uri): List<Navigation> {
        return path
            ?.split("/")
            ?.mapNotNull { matchDestination(it, uri) }
            .orEmpty()
    }

    suspend fun handle(uri: Uri) {
        // Any other scheme, including a null one, throws before parsing.
        if (uri.scheme != "bravitra-app") throw InvalidSchemeInAppLinkHandlerException

        val path = buildPath(listOf(uri.host.orEmpty(), *uri.pathSegments.toTypedArray()).joinToString("/") { it.lowercase() })
        // An empty result, such as when no segment matches, throws EmptyPathFoundException instead
        // of navigating.
        val stack = parseDestinations(path, uri).takeIf { it.isNotEmpty() } ?: throw EmptyPathFoundException

        Logger
            .tag("AppLinkHandler")
            .logVerbose("link: $uri")
        Logger
            .tag("AppLinkHandler")
            .logVerbose("stack: $stack")

        // Navigates the whole matched stack in path order.
        Navigator.navigate(stack)
    }
}
