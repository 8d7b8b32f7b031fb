package ui.snackbar

import ei.a_2

/**
 * Data class, so actions with equal description and action compare equal.
 */
data class SnackBarAction(val description: String, val action: a_2)
