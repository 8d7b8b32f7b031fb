package ap

/** What the app tells the loyalty screens about the user's card. */
enum class LoyaltyEventType { REMOVED }
