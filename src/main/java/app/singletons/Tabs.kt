package app.singletons

/** A section of the app that a screen belongs to. */
interface Tab

/** The account section, and the screens nested in it. */
object Tabs : Tab {
    object Nested : Tab
}
