package navigation

import events.NavigationDestination

/** The steps of requesting a virtual card that its screens lead to. */
data object ShowVirtualCardTermsNavigation : NavigationDestination

data object VirtualCardPreferencesDoneNavigation : NavigationDestination

data object ContinueVirtualCardFlowNavigation : NavigationDestination
