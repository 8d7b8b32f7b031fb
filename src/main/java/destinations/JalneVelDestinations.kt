package destinations

import events.NavigationDestination

/** Where the shake game leads when it fails: its error screen, with the error's text. */
sealed interface ErrorDestination : NavigationDestination {
    data object ErrorNavigation : ErrorDestination
}

/** The lock screen, where the shake game sends a user who has already won today. */
data object LockNavigation : NavigationDestination
