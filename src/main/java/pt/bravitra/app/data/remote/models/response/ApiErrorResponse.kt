package pt.bravitra.app.data.remote.models.response

import com.squareup.moshi.JsonClass

/**
 * The backend's error body.
 */
@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    val errors: List<ErrorResponse> = emptyList(),
)
