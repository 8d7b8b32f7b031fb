package push

import app.deeplink.DeepLinkMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The push keys' links, which the link handler opens: each on the app's scheme, at its route; unknown keys give none. */
class DeepLinkRulesTest {
    @Test
    fun `each push key maps to its route on the app's scheme, and an unknown key to no link`() {
        val routes = mapOf(
            "0" to "home", "1" to "promotions", "2" to "home/shoppingList", "3" to "orders", "4" to "home/account",
            "8" to "benefits", "9" to "home/tailoredForYou", "12" to "home/searchProducts", "13" to "home/account/profile",
            "14" to "home/account/settings", "15" to "home/account/communicationPreferences", "16" to "home/account/melmeVik",
            "21" to "home/melneRia",
        )
        routes.forEach { (key, route) -> assertEquals(key, "bravitra-app://$route", DeepLinkMapper.toDeepLink(key)) }
        listOf("10", "11", "012", "").forEach { assertEquals(it, "", DeepLinkMapper.toDeepLink(it)) }
    }
}
