package designsystem.cardskotichkilt

/**
 * The state for the component, which needs to be drawn.
 *
 * @param firstLine the first line of the text
 * @param secondLine the second line of the text
 */
data class CardSkotichKiltState(
    val firstLine: String,
    val secondLine: String
)
