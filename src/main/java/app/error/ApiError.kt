/*
 * Holds an error message and an optional numeric code, which is null by default.
 */
package app.error

data class ApiError(
    val message: String,
    val code: Int? = null,
)
