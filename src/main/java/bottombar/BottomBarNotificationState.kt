/*
 * Whether an item shows a notification, with an optional count.
 */
package bottombar

data class BottomBarNotificationState(
    val hasNotification: Boolean,
    val notificationCount: Int? = null
)
