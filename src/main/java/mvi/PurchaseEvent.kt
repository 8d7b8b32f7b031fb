package mvi

/** What happens on the purchase screens that their callers hear of. */
sealed interface PurchaseEvent

/** The products of a purchase were put on the shopping list. */
object PurchaseCompleted : PurchaseEvent
