/*
 * Holds two optional error strings that default to null when absent.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityErrorResponse(
    val error: String? = null,
    val errorDescription: String? = null
)
