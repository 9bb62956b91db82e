/*
 * Watches posted notifications and snoozes for 30 minutes any that match one of three tests: a
 * title containing "Overdrop", a package array in the extras that names the widget app, or one
 * channel id. The tests run on each new notification, and again over every active notification
 * when the service's own broadcast arrives. The service sends that broadcast to itself once the
 * listener connects, so notifications shown before the connection are handled too. All snoozing
 * runs only on API 26 and up.
 */
package widget.dd.com.overdrop.notification;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class NotificationListener extends NotificationListenerService {

    /**
     * Lives from onCreate to onDestroy; as an inner class its onReceive can call this service's
     * getActiveNotifications and hideNotification.
     */
    private NotificationHiderReceiver hiderReceiver;

    // Snoozes the notification for 30 minutes when it belongs to Overdrop's widget updater
    private void hideNotification(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        String yourNotificationsTitle = "Overdrop";
        // "android.title" is the key behind Notification.EXTRA_TITLE; it is null when no title was
        // set, which the check below allows for.
        String title = notification.extras.getString("android.title");
        String widgetAppPackageName = "widget.dd.com.overdrop.free";

        // Null when the extras carry no such array, hence the guard further down.
        String[] notificationPackages = notification.extras.getStringArray("android.foregroundApps");


        // Case-sensitive substring test: "Overdrop Weather" matches, "overdrop" does not.
        if (title != null && title.contains(yourNotificationsTitle)) {
            Log.d("NotificationListener", "Found Overdrop notification!");

            String notificationText = notification.extras.getString("android.summaryText");
            Log.d("NotificationListener", "snoozeNotification: " + notificationText);
            Log.d("NotificationListener", "snoozeNotification: " + Arrays.toString(notificationPackages));
            // 30 * 60 * 1000 = 1,800,000 ms, the duration snoozeNotification expects in
            // milliseconds, keyed by the notification's key.
            snoozeNotification(sbn.getKey(), 30 * 60 * 1000);
            Log.d("NotificationListener", "Notification key");
            Log.d("NotificationListener", title);
        }

        if (notificationPackages != null) {

            for (String notificationPackage : notificationPackages) {
                // Exact string match; each matching entry calls snoozeNotification again.
                if (notificationPackage.equals(widgetAppPackageName)) {
                    snoozeNotification(sbn.getKey(), 30 * 60 * 1000);
                }
            }
        }

        String widgetChannelId = "WidgtesUpdaterNotification";
        // Calling equals on the constant makes a null channel id simply not match; getChannelId
        // needs API 26.
        if (widgetChannelId.equals(notification.getChannelId())) {
            snoozeNotification(sbn.getKey(), 30 * 60 * 1000);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("NotificationListener", "onCreate called");
        hiderReceiver = new NotificationHiderReceiver();
        // Registered here and unregistered in onDestroy; the null check there covers a destroy
        // without a completed onCreate. Not exported: only this app sends it (apps targeting
        // Android 14 must say so).
        ContextCompat.registerReceiver(this, hiderReceiver, new IntentFilter("dd.com.overdrop.widget.notificationHider"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("NotificationListener", "onDestroy called");
        if (hiderReceiver != null) {
            unregisterReceiver(hiderReceiver);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Log.d("NotificationListener", "onListenerConnected called");
        // setPackage limits delivery to this app, matching the non-exported receiver.
        sendBroadcast(new Intent("dd.com.overdrop.widget.notificationHider").setPackage(getPackageName()));
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        // Channel ids and the timed snooze need API 26, so older devices only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hideNotification(sbn);
        }
        Log.d("NotificationListener", "onNotificationPosted called " + sbn.getKey());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    private class NotificationHiderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Goes over what is on screen right now, including notifications posted before the
                // listener connected.
                for (final StatusBarNotification sbn : getActiveNotifications()) {
                    hideNotification(sbn);
                }
            }
        }
    }
}
