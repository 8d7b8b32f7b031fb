package pt.bravitra.app.presentation.common.loyalty.removed

import app.navigation.screens.BaseViewModel

/** The screen that tells a member that the card they shared is no longer associated with them. */
class LoyaltyRemovedViewModel : BaseViewModel()
