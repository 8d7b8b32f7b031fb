/*
 * Error body with optional title, detail and status code; message prefers detail, then title.
 */
package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val title: String? = null,
    val detail: String? = null,
    val statusCode: Int? = null,
) {
    val message = detail ?: title
}
