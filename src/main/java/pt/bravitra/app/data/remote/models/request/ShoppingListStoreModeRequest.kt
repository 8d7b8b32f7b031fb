/*
 * Request body naming a list and, optionally, coordinates, which default to null when not given.
 */
package pt.bravitra.app.data.remote.models.request

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.data.local.models.stores.Coordinates

@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingListStoreModeRequest(
    val listId: String,
    val coordinates: Coordinates? = null
) : Parcelable
