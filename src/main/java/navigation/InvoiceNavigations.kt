package navigation

import events.NavigationDestination

/** The e-invoice landing screen's routes: the registration flow, or the status of a registered user. */
data object InvoiceRegistrationDestination : NavigationDestination

data object InvoiceStatusDestination : NavigationDestination
