package flows

import app.singletons.InteractionSource

/** The flows of a loyalty card: registering one of the cards found for the user. */
sealed interface LoyaltyCardFlow : InteractionSource {
    data object AvailableCards : LoyaltyCardFlow
}
