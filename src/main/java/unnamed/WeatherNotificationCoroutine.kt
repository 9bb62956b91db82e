/*
 * Suspend helpers for notification settings, playback, forwarding and animation. Hourly weather is
 * saved only when the holder allows an update; otherwise a prompt block runs on a dispatcher.
 * Turning the persistent notification off on API 31+ without exact-alarm permission updates the
 * exact-alarm request and returns without saving. The ExoPlayer extension repeatedly pauses at a
 * stop position or resumes when ready. The remaining helpers forward a stream into a collector and
 * animate a value to 1.0 or 0.8.
 */
package unnamed

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import widget.dd.com.overdrop.notification.DailyWeatherNotificationReceiver
import settings.SettingKey

suspend fun notifyHourlyWeather(
    notificationHolder: NotificationHolder,
    enabled: Boolean,
    prompt: NotificationPrompt
) {
    // When the holder cannot update, the setting is not saved, and the prompt block runs through
    // withContext on DispatcherHolder.dispatcher.
    if (!NotificationHolder.canUpdate(notificationHolder)) {
        val dispatcher = AppDispatchers.shared

        Launcher.withContext(
            DispatcherHolder.dispatcher,
            MainThreadBlock(prompt, null, 4), // 내부 람다
            )
    } else {
        NotificationHolder.saveSetting(notificationHolder, SettingKey.NotificationHourlyWeather, enabled)
    }
}


suspend fun updatePersistentWeather(
    notificationHolder: NotificationHolder,
    context: Context,
    enabled: Boolean,
) {
    val ctx = notificationHolder.context
    // Only turning the setting off, and only on Android 12 (API 31) or later, is blocked by a
    // missing exact-alarm permission.
    if (!enabled) {
        if (Build.VERSION.SDK_INT >= 31) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!AlarmCompat.canScheduleExactAlarms(alarmManager)) {
                notificationHolder.exactAlarmRequest.updateState(null, true)
                return
            }
        }
    }
    NotificationHolder.saveSetting(notificationHolder, SettingKey.NotificationPersistent, enabled)

    // To cancel the alarm, the PendingIntent must match the scheduled one in request code,
    // receiver and action. Notification 1256 is cancelled whether the setting is turned on or off.
    if (enabled) {
        // Cancel the daily polling alarm
        (ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
            PendingIntent.getBroadcast(
                ctx, 189132123,
                Intent(ctx, DailyWeatherNotificationReceiver::class.java).apply {
                    action = "widget.dd.com.overdrop.free.DAILY_POLLING_NOTIFICATION_UPDATE"
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1256)
    } else {
        (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1256)
    }
}

// Polls the player every 42 ms, pausing it at the stop position and resuming it when ready
tailrec suspend fun ExoPlayer.keepPlayerAlive(stopPosition: Int, autoPlay: Boolean) {
    val engine = this as PlayerEngine
    if (engine.position() >= stopPosition) {
        engine.setPlaying(false)
    } else if (engine.state() == Player.STATE_READY && !engine.isPlaying() && (engine.position() > 0L || autoPlay)) {
        engine.setPlaying(true)
    }
    Delays.delay(42L)
    // The function never returns on its own; tailrec turns this self-call into a loop, so the
    // stack does not grow.
    keepPlayerAlive(stopPosition, autoPlay)
}

suspend fun Collector<Any?>.forwardFrom(source: ValueStream, flag: Boolean) {
    source.collect(ForwardingCollector(this, flag))
}

suspend fun animateOf(
    animatable: AnimatedValue,
    active: Boolean,
    spec: MotionSpec
) {
    // The value animates to 1.0 when active and to 0.8 otherwise, using the given spec.
    animatable.animateTo(if (active) 1.0f else 0.8f, spec)
}
