package navigation

/** A part of the app whose navigation events a screen answers. */
interface NavigationItem

/** The app, and its onboarding. */
object AppNavigationItem : NavigationItem {
    object Intro : NavigationItem
}
