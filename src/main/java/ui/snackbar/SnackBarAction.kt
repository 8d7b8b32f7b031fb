/*
 * Pairs a snackbar action's label text with the callback it runs.
 */
package ui.snackbar

data class SnackBarAction(val description: String, val action: () -> Unit)
