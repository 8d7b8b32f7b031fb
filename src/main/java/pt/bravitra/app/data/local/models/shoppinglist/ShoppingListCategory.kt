package pt.bravitra.app.data.local.models.shoppinglist

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The aisle a shopping list groups its products under, in sortOrder.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingListCategory(
    val name: String = "",
    val primaryColor: String = "",
    val sortOrder: Int = 0,
) : Parcelable
