package app.designsystem.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Badge sizes; value is the badge height.
 */
enum class BadgeStyle(val value: Dp) {
    Small(20.dp)
}
