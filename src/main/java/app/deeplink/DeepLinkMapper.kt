/*
 * Translates numeric string keys into deep link URIs under one app scheme, by exact lookup against
 * a private table of key constants. Several keys share a target: "0", "5", "7", "17", "18", "19"
 * and "20" all resolve to the home URI, and "2" and "6" both resolve to the shopping list path.
 */
package app.deeplink

object DeepLinkMapper {
    /**
     * Matching is by exact string equality, so "07" or " 7" match nothing. Any key that is not
     * listed, for example "10" or "11", falls through to an empty string, which callers have to
     * treat as meaning no target.
     */
    fun toDeepLink(key: String, fallback: String? = null): String {
        return when (key) {
            DeeplinkKeys.HOME -> "bravitra-app://home"
            DeeplinkKeys.PROMOTIONS -> "bravitra-app://promotions"
            DeeplinkKeys.SHOPPING_LIST -> "bravitra-app://home/shoppingList"
            DeeplinkKeys.ORDERS -> "bravitra-app://orders"
            DeeplinkKeys.NEWS -> "bravitra-app://home/account"
            DeeplinkKeys.OFFERS_PROMOTIONS_CATEGORIES -> "bravitra-app://home"
            DeeplinkKeys.OFFERS_PROMOTIONS_FEED -> "bravitra-app://home/shoppingList"
            DeeplinkKeys.SUPERMARKET -> "bravitra-app://home"
            DeeplinkKeys.BENEFITS -> "bravitra-app://benefits"
            DeeplinkKeys.FOR_YOU -> "bravitra-app://home/tailoredForYou"
            DeeplinkKeys.SEARCH_PRODUCTS -> "bravitra-app://home/searchProducts"
            DeeplinkKeys.ACCOUNT_PROFILE -> "bravitra-app://home/account/profile"
            DeeplinkKeys.ACCOUNT_SETTINGS -> "bravitra-app://home/account/settings"
            DeeplinkKeys.COMMUNICATIONS_PREFERENCES -> "bravitra-app://home/account/communicationPreferences"
            DeeplinkKeys.ACCOUNT_MANAGE_ELECTRONIC_INVOICE -> "bravitra-app://home/account/melmeVik"
            DeeplinkKeys.CUSTOMER_FEEDBACK -> "bravitra-app://home"
            DeeplinkKeys.POUPA_MAIS_IM_INTERESTED -> "bravitra-app://home"
            DeeplinkKeys.POUPA_MAIS_READ_MORE -> "bravitra-app://home"
            DeeplinkKeys.POUPA_MAIS_HOME_FLYER_OFFER_ID -> "bravitra-app://home"
            DeeplinkKeys.POUPA_MAIS_HOW_IT_WORKS -> "bravitra-app://home/melneRia"
            else -> ""
        }
    }

    /**
     * Each value is a decimal string compared by value, so the declaration order here has no
     * effect. Values must stay unique, because with duplicates only the first matching branch in
     * toDeepLink would ever be taken.
     */
    private object DeeplinkKeys {
        const val HOME = "0"
        const val PROMOTIONS = "1"
        const val SHOPPING_LIST = "2"
        const val ORDERS = "3"
        const val NEWS = "4"
        const val OFFERS_PROMOTIONS_CATEGORIES = "5"
        const val OFFERS_PROMOTIONS_FEED = "6"
        const val SUPERMARKET = "7"
        const val BENEFITS = "8"
        const val FOR_YOU = "9"

        const val SEARCH_PRODUCTS = "12"
        const val CUSTOMER_FEEDBACK = "17"

        // Poupa Mais Deeplinks
        const val POUPA_MAIS_IM_INTERESTED = "18"
        const val POUPA_MAIS_READ_MORE = "19"
        const val POUPA_MAIS_HOW_IT_WORKS = "21"
        const val POUPA_MAIS_HOME_FLYER_OFFER_ID = "20"

        // Account Deeplinks
        const val ACCOUNT_PROFILE = "13"
        const val ACCOUNT_SETTINGS = "14"
        const val COMMUNICATIONS_PREFERENCES = "15"
        const val ACCOUNT_MANAGE_ELECTRONIC_INVOICE = "16"
    }
}
