package destinations

import events.NavigationDestination

/** Where the settings screen leads; the screen opens each one as it arrives on the event bus. */
data object HomeDestination : NavigationDestination

data object TailoredForYouDestination : NavigationDestination

data object OpeningHoursDestination : NavigationDestination

data object InvoicesDestination : NavigationDestination

data object ElectronicInvoiceStatusDestination : NavigationDestination

data object ChangePinDestination : NavigationDestination

data object TermUrlDestination : NavigationDestination

data object RestartAppDestination : NavigationDestination

data object TermsOfUseDestination : NavigationDestination

data object DeleteAccountDestination : NavigationDestination

data object CommunicationPreferencesDestination : NavigationDestination
