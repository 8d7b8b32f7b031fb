package tabs

/**
 * The main screen's tabs that other screens open or name, by the key MainScreen finds each tab
 * with: the keys of HomeTab and CouponsTab.
 */
enum class MainTab(val key: String) {
    HOME("HomeTab"),
    COUPONS("CouponsTab"),
}
