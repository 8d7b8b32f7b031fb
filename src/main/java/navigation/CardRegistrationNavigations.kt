package navigation

import events.NavigationDestination

/** Where registering a physical card leads: its owner already in the new programme, or the card's resume. */
data object ExistingOwnerDestination : NavigationDestination

data object CardRegistrationResumeDestination : NavigationDestination
