/*
 * Holds all data for one bottom-bar item; isSelected picks which of the two icons is drawn.
 */
package bottombar

import androidx.annotation.DrawableRes

data class BottomBarItemState(
    val id: String,
    @DrawableRes val icon: Int,
    @DrawableRes val selectedIcon: Int,
    val text: String,
    val isSelected: Boolean,
    val notificationState: BottomBarNotificationState
)
