package pt.bravitra.app.presentation.base.navigations

import android.net.Uri
import app.log.Logger
import cafe.adriel.voyager.navigator.Navigator

object AppLinkHandler {

    // Expands shortcut routes into their full path from the home screen.
    private fun buildPath(path: String): String {
        // Matches the whole joined path, so only a single-segment link, such as a bare host, gets
        // expanded.
        return when (path) {
            Navigation.Clubs.lowercaseRoute -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.Clubs.route}"
            Navigation.MelmeVik2.lowercaseRoute -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.MelmeVik2.route}"
            Navigation.Loyalty.lowercaseRoute -> "${Navigation.Home.route}/${Navigation.Account.route}/${Navigation.Loyalty.route}"
            Navigation.ShoppingList2.lowercaseRoute -> "${Navigation.Home.route}/${Navigation.ShoppingList2.route}"
            Navigation.ProductDetail("").lowercaseRoute -> "${Navigation.Home.route}/${Navigation.ProductDetail("0").lowercaseRoute}"
            Navigation.NewProducts.lowercaseRoute -> "${Navigation.Home.route}/${Navigation.NewProducts.route}"
            else -> path
        }
    }

    private fun matchDestination(path: String?, uri: Uri): Navigation? {
        // Lowercased here because expanded paths are built from route, not lowercaseRoute.
        val path = path?.lowercase()
        return when (path) {
            null -> null
            Navigation.Home.lowercaseRoute -> Navigation.Home
            Navigation.Promotions.lowercaseRoute -> Navigation.Promotions
            Navigation.Loyalty.lowercaseRoute -> Navigation.Loyalty
            Navigation.Lock.lowercaseRoute -> Navigation.Lock
            Navigation.Clubs.lowercaseRoute -> Navigation.Clubs
            Navigation.TakeAway.lowercaseRoute -> Navigation.TakeAway
            Navigation.Flyer2(0).lowercaseRoute -> {
                // A missing id falls back to 0; a non-numeric id throws NumberFormatException out
                // of handle.
                val id = uri.getQueryParameter("id")?.toInt() ?: 0
                Navigation.Flyer2(id)
            }
            Navigation.ShoppingList2.lowercaseRoute -> Navigation.ShoppingList2
            Navigation.JalneVel.lowercaseRoute -> Navigation.JalneVel
            Navigation.Coupons.lowercaseRoute -> Navigation.Coupons
            Navigation.ProductDetail("").lowercaseRoute -> {
                // Without an id query parameter, this segment is dropped rather than navigated to.
                uri.getQueryParameter("id")?.let { Navigation.ProductDetail(it) }
            }
            Navigation.NewProducts.lowercaseRoute -> Navigation.NewProducts
            Navigation.TailoredForYou.lowercaseRoute -> Navigation.TailoredForYou
            Navigation.MelmeVik2.lowercaseRoute -> Navigation.MelmeVik2
            Navigation.Account.lowercaseRoute -> Navigation.Account
            Navigation.CommunicationPreferences2.lowercaseRoute -> Navigation.CommunicationPreferences2
            Navigation.Settings.lowercaseRoute -> Navigation.Settings
            Navigation.Profile.lowercaseRoute -> Navigation.Profile
            Navigation.SearchProducts.lowercaseRoute -> Navigation.SearchProducts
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
        // Checked first, so links with any other scheme never reach the navigator.
        if (uri.scheme != "bravitra-app") throw InvalidSchemeInAppLinkHandlerException

        val path = buildPath(listOf(uri.host.orEmpty(), *uri.pathSegments.toTypedArray()).joinToString("/") { it.lowercase() })
        val stack = parseDestinations(path, uri).takeIf { it.isNotEmpty() } ?: throw EmptyPathFoundException

        Logger
            .tag("AppLinkHandler")
            .logVerbose("link: $uri")
        Logger
            .tag("AppLinkHandler")
            .logVerbose("stack: $stack")

        Navigator.navigate(stack)
    }
}
