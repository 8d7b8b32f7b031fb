package resumeitems

import app.navigation.screens.Screen

/** The resume screen's information, shown as a dialog. */
object InfoScreen : Screen("info", null)

/** The card's status once it is registered, shown on its own screen. */
object LoyaltyCardScreen : Screen("loyaltyCard", null)
