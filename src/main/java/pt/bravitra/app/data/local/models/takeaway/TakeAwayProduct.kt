package pt.bravitra.app.data.local.models.takeaway

/**
 * A meal of the take-away menu. quantity is how many the user picked, units how many come in one,
 * and total the price of the picked quantity, as the backend formats it.
 */
data class TakeAwayProduct(
    val name: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val price: String = "",
    val quantity: Int = 0,
    val total: String = "",
    val unit: String = "",
    val units: Int = 0,
    val isHighlighted: Boolean = false,
) : java.io.Serializable
