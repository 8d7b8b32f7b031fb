/*
 * Marks which of the four corners are rounded; all are rounded by default.
 */
package app.ui.shape

data class RoundedCorners(
    val bottomEnd: Boolean = true,
    val bottomStart: Boolean = true,
    val topEnd: Boolean = true,
    val topStart: Boolean = true
)
