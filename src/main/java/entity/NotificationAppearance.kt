package entity

import notifications.NotificationDetail

/**
 * The weather notification's look as the notification screen sets it: the icon set (a
 * NotificationIcons.NotificationIconType name) and the one to three details it shows. One row, id 0,
 * in the notification_appearance table.
 */
data class NotificationAppearance(
    val id: Int = 0,
    val iconType: String,
    val details: Set<NotificationDetail>,
)
