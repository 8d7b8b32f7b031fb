package ap

import events.NavigationDestination

/** What the shake game's intro leads to: the game itself. */
sealed interface IntroAction : NavigationDestination {
    data object Start : IntroAction
}
