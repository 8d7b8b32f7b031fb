package cafe.adriel.voyager.androidx

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey

/**
 * Stand-in for voyager-androidx's AndroidScreen, which Voyager 1.0.0 (the served core and
 * navigator) no longer has: its navigator gives every screen the Android lifecycle, so a screen
 * that also brings its own lifecycle owner (as the 1.0.0-rc03 class does) is given it twice and
 * fails. What stays of it is its unique key per screen instance.
 */
abstract class AndroidScreen : Screen {
    override val key: ScreenKey = uniqueScreenKey
}
