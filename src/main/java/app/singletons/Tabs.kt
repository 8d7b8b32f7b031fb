package app.singletons

/** A section of the app that a screen belongs to. */
interface Tab

/** The account section, and the screens nested in it. */
object Tabs : Tab {
    object Nested : Tab
}

/** An item of the app's bottom navigation, which a screen belongs to. */
interface BottomNavigationItem

/** The account item, and its large form. */
object Account : BottomNavigationItem {
    object LargeAccount : BottomNavigationItem
}
