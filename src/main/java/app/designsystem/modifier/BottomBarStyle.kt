package app.designsystem.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/**
 * Draws the bottom bar above its siblings, so its elevation shadow falls over the content.
 */
fun Modifier.bottomBarStyle(): Modifier = zIndex(1f)
