package app.ui.util2

import androidx.compose.ui.graphics.Color

/**
 * Parses with Android's color parser; unparseable strings throw IllegalArgumentException.
 */
fun Color.Companion.parseColor(colorString: String): Color = Color(android.graphics.Color.parseColor(colorString))
