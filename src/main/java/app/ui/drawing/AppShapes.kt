package app.ui.drawing

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * The app's shape tokens: 4dp corners for small labels, 8dp for inputs and items, 16dp for cards
 * and banners, fully rounded ends for buttons and chips. A token read as a function returns the
 * same shape as the property of that name.
 */
object AppShapes {
    val small = RoundedCornerShape(4.dp)
    val medium = RoundedCornerShape(8.dp)
    val item = RoundedCornerShape(8.dp)
    val card = RoundedCornerShape(16.dp)
    val banner = RoundedCornerShape(16.dp)
    val rounded = RoundedCornerShape(16.dp)
    val button = RoundedCornerShape(percent = 50)
    val circle = CircleShape
    val bottomSheet = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    fun card() = card
    fun bannerShape() = banner
    fun chip() = button
    fun labelShape() = small
    fun stateLabel() = small
}

