package navigation

import events.NavigationDestination

/** Where the e-invoice card summary leads: the invoice screen of a Poupa Mais card, or of any other card. */
data object ElectronicInvoicePoupaMaisScreen : NavigationDestination

data object ElectronicInvoiceInfoScreen : NavigationDestination
