/*
 * Request body wrapping a shopping list to update; fullResponse defaults to false when not set.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ShoppingListUpdateRequest(
    val fullResponse: Boolean = false,
    val shoppingList: pt.bravitra.app.data.remote.models.response.ShoppingList
): Parcelable
