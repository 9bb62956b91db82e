/*
 * Keeps a foreground service running that listens for screen, time, widget and location broadcasts
 * and redraws the home-screen widgets through WidgetUpdateManager. onCreate registers one
 * non-exported receiver for all of these actions. Each broadcast may change the screenOn flag,
 * delete a removed widget's records or hand a location result to AppLocationManager, and widgets
 * are then redrawn only while screenOn is true. onStartCommand sets screenOn, redraws on the
 * UPDATE action and posts the foreground notification on Android O and later; the companion
 * helpers start that path. If the task is removed, an alarm restarts the service a second later,
 * and onDestroy unregisters the receiver and cancels the coroutine scope.
 */
package widget.dd.com.overdrop.background.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase
import widget.dd.com.overdrop.database.WidgetRestoreDatabase as WidgetDatabase
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.location.AppLocationManager
import widget.dd.com.overdrop.notification.NotificationReceiver
import widgets.WidgetUpdateManager

class UpdateWidgetService : BaseUpdateService() {

    /**
     * Handles every action registered in onCreate. Actions with no branch here, such as time tick
     * or timezone change, fall through to the redraw check at the end, so their only effect is a
     * refresh.
     */
    private val screenReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            Log.i("UpdateWidgetService", "Received: " + intent.action)
            // Defaults to -1 when the extra is absent; only the removal branch reads it.
            val widgetId = intent.getIntExtra("widgetId", -1)
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> setScreenOn(this@UpdateWidgetService, false)
                Intent.ACTION_SCREEN_ON -> setScreenOn(this@UpdateWidgetService, true)
                "widget.dd.com.overdrop.WIDGET_REMOVED" -> {
                    Log.d("UpdateWidgetService", "ACTION_REMOVED received")
                    // Removal clears the same id from the restore database, the interactive
                    // database and the update manager, in that order.
                    WidgetDatabase.getInstance(context.applicationContext).deleteWidget(widgetId)
                    interactiveWidgetDatabase.remove(widgetId)
                    widgetUpdateManager.onWidgetRemoved(widgetId)
                }
                // The place the system's location updates report becomes the device position the
                // widgets show.
                "com.widget.dd.com.widgetapp.action.location.UPDATE" -> LocationResult.extractResult(intent)?.let {
                    // handleResult runs on serviceScope, so onDestroy cancels it. The redraw below
                    // does not wait for it, so widgets refreshed by this same broadcast may not
                    // show the new position yet.
                    serviceScope.launch { locationManager.handleResult(it) }
                }
            }
            // Screen-off clears the flag before this check, so that broadcast causes no redraw.
            // Screen-on sets the flag first, so it redraws at once.
            if (isScreenOn(this@UpdateWidgetService)) {
                widgetUpdateManager.updateWidgets(context)
            }
        }
    }
    /**
     * Starts false, but onStartCommand sets it true on every start. A started service therefore
     * redraws on broadcasts until the next screen-off.
     */
    private var screenOn = false

    @Inject
    lateinit var widgetUpdateManager: WidgetUpdateManager

    @Inject
    lateinit var interactiveWidgetDatabase: InteractiveWidgetDatabase

    @Inject
    lateinit var locationManager: AppLocationManager

    /**
     * SupervisorJob keeps one failing location job from cancelling the others. Dispatchers.Main
     * starts the launched work on the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var notificationManager: NotificationManager? = null
    private var alarmManager: AlarmManager? = null

    /**
     * Tapping the notification sends the "openNotificationSettings" broadcast to
     * NotificationReceiver. On O and later a low-importance channel is registered first and the
     * notification is built against it; below O the channel-less builder and a different small
     * icon are used.
     */
    private fun buildNotification(contentTitle: String, contentText: String): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationIntent = Intent(
                this,
                NotificationReceiver::class.java,
            ).apply {
                action = "openNotificationSettings"
            }
            // Request code 124124 with FLAG_UPDATE_CURRENT makes each build reuse and update one
            // PendingIntent rather than adding another.
            val contentIntent = PendingIntent.getBroadcast(
                this,
                124124,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            // Registering an existing channel id again does not create a duplicate, so this can
            // run on every start.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    "WidgtesUpdaterNotification",
                    getString(R.string.background_notification_widget),
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )

            return Notification.Builder(this, "WidgtesUpdaterNotification")
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.ic_overdrop_status2)
                .setWhen(System.currentTimeMillis())
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .build()
        } else {
            val notificationIntent = Intent(
                this,
                NotificationReceiver::class.java,
            ).apply {
                action = "openNotificationSettings"
            }
            val contentIntent = PendingIntent.getBroadcast(
                this,
                124124,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )

            return Notification.Builder(applicationContext)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_overdrop_status)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .build()
        }
    }

    /**
     * Request code 2 with FLAG_UPDATE_CURRENT gives the same PendingIntent identity on every call,
     * which is what lets onDestroy cancel by rebuilding it. The string extra marks starts that
     * come from this intent; onStartCommand only logs it.
     */
    private fun createUpdatePendingIntent(): PendingIntent {
        val intent = Intent(this, UpdateWidgetService::class.java).apply {
            action = "com.widget.dd.com.widgetapp.action.UPDATE"
            setPackage(packageName)
            putExtra("ServiceStartedPendingIntent", "UpdateWidgetService started from pending intent")
        }
        return PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    // Restarts the service one second after its task was removed.
    private fun scheduleRestart() {
        val intentService = Intent(applicationContext, UpdateWidgetService::class.java).apply {
            setPackage(packageName)
        }
        // Request code 1 keeps this distinct from the update intent, and FLAG_ONE_SHOT lets it be
        // sent only once.
        val restartServicePendingIntent: PendingIntent = PendingIntent.getService(
            applicationContext,
            1,
            intentService,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )
        // ELAPSED_REALTIME is not a wakeup alarm, so while the device sleeps the restart waits
        // until it wakes. If no AlarmManager is returned, nothing is scheduled.
        val service = applicationContext.getSystemService(Context.ALARM_SERVICE)
        (service as? AlarmManager)?.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent,
        )
    }

    /**
     * The service is only started, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // WIDGET_RESIZED, UPDATE and the time actions have no branch in the receiver, so they only
        // trigger a redraw while the screen is on.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_BOOT_COMPLETED)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction("com.widget.dd.com.widgetapp.action.UPDATE")
            addAction("widget.dd.com.overdrop.WIDGET_REMOVED")
            addAction("widget.dd.com.overdrop.WIDGET_RESIZED")
            addAction("com.widget.dd.com.widgetapp.action.location.UPDATE")
        }
        // RECEIVER_NOT_EXPORTED limits delivery to system broadcasts and broadcasts from this app.
        ContextCompat.registerReceiver(
            this,
            screenReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("UpdateWidgetService", "ondestroy!")
        stopForeground(true)
        // The receiver was registered in onCreate and must be unregistered here. Cancelling the
        // scope then stops any pending location handling.
        unregisterReceiver(screenReceiver)
        serviceScope.cancel()
        alarmManager?.cancel(createUpdatePendingIntent())
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        Log.d("UpdateWidgetService", "onRebind called")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start, including START_STICKY restarts with a null intent, so the screen
        // is treated as on after any start.
        screenOn = true
        if (intent != null) {
            if (intent.action != null && intent.action == "com.widget.dd.com.widgetapp.action.UPDATE") {
                widgetUpdateManager.updateWidgets(applicationContext)
                val pendingIntentStartedService =
                    intent.getStringExtra("ServiceStartedPendingIntent")
                if ("UpdateWidgetService started from pending intent" == pendingIntentStartedService) {
                    Log.d("PendingIntentService", "Arrived Pending intent")
                }
            }
        }
        // The system expects startForeground soon after startForegroundService on O and later.
        // This runs on every start, not only the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val contentTitle = getString(R.string.notification_service_title)
            val contentText = getString(R.string.notification_oreo_text)
            startForeground(5786423, buildNotification(contentTitle, contentText))
        }
        // Asks the system to recreate the service after it is killed; the recreated service gets
        // onStartCommand with a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Log.d("UpdateWidgetService", "On Task Removed")
        scheduleRestart()
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d("UpdateWidgetService", "onUnbind called")
        return super.onUnbind(intent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, UpdateWidgetService::class.java))
        }

        // Starts the service if needed and has it redraw every widget.
        @JvmStatic
        fun startUpdate(context: Context) {
            val intent = Intent(context, UpdateWidgetService::class.java).setAction("com.widget.dd.com.widgetapp.action.UPDATE")
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * These helpers let the anonymous receiver read and write the service's private flag.
         */
        private fun isScreenOn(service: UpdateWidgetService): Boolean = service.screenOn

        private fun setScreenOn(service: UpdateWidgetService, isScreenOn: Boolean) {
            service.screenOn = isScreenOn
        }
    }
}
