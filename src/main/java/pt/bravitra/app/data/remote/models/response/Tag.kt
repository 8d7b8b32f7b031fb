package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The colours are colour strings such as "#RRGGBB".
 */
@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "elasticID") val elasticId: String = "",
    val id: Int = 0,
    val name: String = "",
    val primaryColor: String = "",
    val secondaryColor: String = "",
)
