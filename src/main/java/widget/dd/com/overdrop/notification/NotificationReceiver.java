/*
 * Turns two broadcast actions into activity launches: "openNotificationSettings" opens this app's
 * notification settings page, and "openNotificationListener" opens the system
 * notification-listener access screen; any other action is logged and ignored.
 */
package widget.dd.com.overdrop.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationReceiver extends BroadcastReceiver {
    public static final Companion Companion =  new Companion(null);

  

    @Override
    public  void onReceive(Context context, Intent intent) {
        Intent intent2;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d(NotificationReceiver.class.getSimpleName(), "onReceive: " + intent.getAction());
        // areEqual tolerates a null action, which then falls through to the early return.
        if (Intrinsics.areEqual("openNotificationSettings", intent.getAction())) {
            intent2 = new Intent();
            intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // Before API 26 the settings screen reads the package and uid from these extra keys;
            // from 26 on it takes the package through the provider extra.
            if (Build.VERSION.SDK_INT < 26) {
                intent2.putExtra("app_package", context.getPackageName());
                intent2.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                intent2.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            }
            // Same flag as the listener branch, because the launch comes from a receiver context.
            intent2.setFlags(268435456);
        } else if (!Intrinsics.areEqual("openNotificationListener", intent.getAction())) {
            return;
        } else {
            intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // A receiver context is not an Activity, so a new task is required
            intent2.setFlags(268435456);
        }
        context.startActivity(intent2);
    }

    /**
     * Companion holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
