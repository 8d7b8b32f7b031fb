package navigation

/** How a view model leaves its screen: DEEPLINK opens an app link. */
enum class NavigationType {
    DEEPLINK
}
