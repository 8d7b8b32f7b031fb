package navigation

/** What a screen's navigation is set to do next; none yet when Undefined. */
sealed interface NavigationAction {
    object Undefined : NavigationAction
}
