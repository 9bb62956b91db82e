/*
 * Guards notify with the notification-permission check that API 33 added; on older versions it
 * always posts.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Posts the notification unless the user has not let the app post notifications (asked from
 * Android 13 on).
 */
fun NotificationManagerCompat.showNotification(context: Context, id: Int, notification: Notification) {
    // Without the grant it returns quietly, so the notification is dropped and the caller gets no
    // error.
    if (Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) return
    notify(id, notification)
}

/**
 * A plain-function form of showNotification for callers, such as Java, that can't use extension
 * syntax.
 */
fun notifyIfPermitted(manager: NotificationManagerCompat, context: Context, id: Int, notification: Notification) =
    manager.showNotification(context, id, notification)
