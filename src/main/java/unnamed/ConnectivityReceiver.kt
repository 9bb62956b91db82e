/*
 * Routes system broadcasts to one of many unrelated handlers, chosen by the integer type fixed at
 * construction, with the handler object held in target. Each constructor pairs a type with its
 * target: type 12 fetches the screen tracker itself, the playback constructor uses type 9 with the
 * controller, the measurement constructor uses type 15, and the two-argument form takes both
 * explicitly. onReceive switches on type and casts target to the class that branch expects, so a
 * type paired with the wrong target fails with a ClassCastException. Only the type 5 path changes
 * shared state here: register() subscribes the receiver, and onReceive later unregisters it and
 * clears target.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.google.android.gms.location.LocationResult
import com.google.firebase.iid.FirebaseInstanceId
import java.util.WeakHashMap
import java.util.concurrent.Executor
import widget.dd.com.overdrop.background.service.UpdateWidgetService

/**
 * Broadcast receiver shared by several components: [type] selects how a broadcast is handled
 * and [target] holds the component that gets notified.
 */
class ConnectivityReceiver : BroadcastReceiver {
    /**
     * Mutable because the type 5 branch sets it to null once its one-shot job has run; every other
     * branch only reads it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Any value outside 0 to 14 falls through to the measurement handler, so types 15 and up all
     * behave alike.
     */
    @JvmField
    val type: Int

    constructor(type: Int) : super() {
        this.type = type
        // Type 12 is the only type whose target is filled in here; the plain constructor leaves
        // target null for every other type.
        if (type == 12) {
            this.target = ScreenStateTracker.instance
        }
    }

    /**
     * The handler argument is ignored; only the controller is kept and receives events in the type
     * 9 branch.
     */
    constructor(handler: PlaybackHandler?, controller: PlaybackController?) : super() {
        this.type = 9
        this.target = controller
    }

    constructor(service: MeasurementService?) : super() {
        this.type = 15
        this.target = service
    }

    /**
     * Must be called only when target is a SyncTask, since the receiver is registered on that
     * task's application context; it then waits for connectivity broadcasts handled by type 5. Log
     * level 3 is Log.DEBUG.
     */
    fun register() {
        val instanceIdStore = FirebaseInstanceId.i
        if (Log.isLoggable("FirebaseInstanceId", 3)
            || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseInstanceId", 3)
        ) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (this.target as SyncTask).appContext().registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (this.type) {
            0 -> {
                (this.target as BroadcastCallback).onBroadcastReceived()
                return
            }
            1 -> {
                val tracker = this.target as AudioCapabilitiesTracker
                // The broadcast replayed at registration from the sticky intent is skipped, so
                // only real changes reach the tracker.
                if (isInitialStickyBroadcast) {
                    return
                }
                val devices = tracker.currentDevices()
                tracker.onCapabilitiesChanged(
                    AudioCapabilitiesReader.read(
                        context,
                        intent,
                        tracker.audioAttributes as LegacyAudioAttributes?,
                        tracker.routedDevice as AudioDeviceInfo?,
                        devices
                    )
                )
                return
            }
            2 -> {
                (this.target as IntentHandler).handleIntent(intent!!)
                return
            }
            3 -> {
                ((this.target as BackgroundRunner).executor as Executor).execute(ReceiverRunnable(9, this, context))
                return
            }
            4 -> {
                val monitor = this.target as ConnectivityMonitor
                ConnectivityMonitor.executor.execute(ConnectivityCheck(monitor, 1))
                return
            }
            5 -> {
                val syncTask = this.target as SyncTask?
                if (syncTask != null) {
                    val connectivityManager = syncTask.appContext().getSystemService("connectivity") as ConnectivityManager?
                    val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
                    // With no connected network the receiver stays registered and simply waits for
                    // the next connectivity change.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return
                    }
                    if (!Log.isLoggable("FirebaseInstanceId", 3)) {
                        if (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseInstanceId", 3)) {
                            Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                        }
                        // Once connected, the task is handed on, the receiver unregisters itself
                        // and drops its target, so the sync starts at most once per register()
                        // call. The debug log is the only difference between this path and the one
                        // below.
                        FirebaseInstanceId.d(this.target as SyncTask, 0L)
                        (this.target as SyncTask).appContext().unregisterReceiver(this)
                        this.target = null
                        return
                    }
                    Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                    FirebaseInstanceId.d(this.target as SyncTask, 0L)
                    (this.target as SyncTask).appContext().unregisterReceiver(this)
                    this.target = null
                    return
                }
                return
            }
            6 -> {
                val updateWidgetService = this.target as UpdateWidgetService
                Log.i("UpdateWidgetService", "Received: " + intent!!.action)
                val action = intent.action
                // Widget id defaults to -1 when the extra is absent and is passed as is to the
                // removal job.
                val intExtra = intent.getIntExtra("widgetId", -1)
                if (action != null) {
                    when (action) {
                        "android.intent.action.SCREEN_OFF" -> updateWidgetService.screenOn = false
                        "widget.dd.com.overdrop.WIDGET_REMOVED" -> {
                            Log.d("UpdateWidgetService", "ACTION_REMOVED received")
                            val manager = updateWidgetService.widgetUpdateManager
                            ScopeRunner.run(manager.updateScope, RemoveWidgetJob(intExtra, manager, null))
                        }
                        "android.intent.action.SCREEN_ON" -> updateWidgetService.screenOn = true
                        "com.widget.dd.com.widgetapp.action.location.UPDATE" -> {
                            val creator: Parcelable.Creator<LocationResult> = LocationResult.CREATOR
                            // A location update without either result extra returns here and so
                            // also skips the widget refresh at the end of this branch.
                            if (!intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT") && !intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")) {
                                return
                            }
                            CoroutineLauncher.launch(updateWidgetService.serviceScope, null, null, LocationUpdateJob(intent, updateWidgetService, null, 10), 3)
                        }
                    }
                }
                // Every broadcast that reaches this point, including unrecognised or null actions,
                // refreshes widgets while the screen is believed on; a screen-off broadcast
                // therefore refreshes nothing.
                if (updateWidgetService.screenOn) {
                    updateWidgetService.widgetUpdateManager.updateWidgets(context)
                    return
                }
                return
            }
            7 -> {
                (this.target as StateRefresher).refresh()
                return
            }
            8 -> {
                (this.target as StateNotifier).notifyState(3)
                return
            }
            9 -> {
                // Only the audio-becoming-noisy action is forwarded; any other action is ignored.
                if ("android.media.AUDIO_BECOMING_NOISY" == intent!!.action) {
                    (this.target as PlaybackController).onEvent(PlaybackEvent(5))
                    return
                }
                return
            }
            10 -> {
                val registry = this.target as ReceiverRegistry
                // Matches are gathered under the registry's lock into a separate list before
                // delivery, so a receiver that changes the receivers map from its own onReceive
                // does not break the iteration over the map's entries. Delivery also happens while
                // the lock is held.
                synchronized(registry) {
                    val matchingReceivers = ArrayList<BroadcastReceiver>()
                    for (entry in (registry.receivers as WeakHashMap<*, *>).entries) {
                        // A receiver matches when its filter lists the intent's action; filter
                        // categories, data and schemes are not checked.
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            matchingReceivers.add(entry.key as BroadcastReceiver)
                        }
                    }
                    val size = matchingReceivers.size
                    for (i in 0 until size) {
                        matchingReceivers[i].onReceive(context, intent)
                    }
                }
                return
            }
            11 -> {
                val task = ReceiverTask(6, this, context)
                (this.target as ExecutorHolder).executor.execute(task)
                return
            }
            12 -> {
                val tracker = this.target as ScreenStateTracker
                if (intent!!.action!! == "android.intent.action.SCREEN_OFF") {
                    // Listeners are dispatched before the flag is updated, so during dispatch
                    // screenOff still holds the previous state.
                    tracker.dispatch(true, tracker.listeners)
                    tracker.screenOff = true
                    return
                } else {
                    if (intent.action!! == "android.intent.action.SCREEN_ON") {
                        tracker.dispatch(false, tracker.listeners)
                        tracker.screenOff = false
                        return
                    }
                    return
                }
            }
            13 -> {
                if (isInitialStickyBroadcast) {
                    return
                }
                val tracker = this.target as AudioCapabilitiesTracker
                tracker.applyCapabilities(
                    AudioCapabilitiesResolver.resolve(
                        context,
                        intent,
                        tracker.audioAttributes as AudioAttributesHolder?,
                        tracker.routedDevice as AudioDeviceInfo?,
                        tracker.deviceList()
                    )
                )
                return
            }
            14 -> {
                val presenceTracker = this.target as UserPresenceTracker
                // User presence becomes true only on unlock and false on screen off; screen on
                // alone leaves it unchanged.
                if (intent!!.action == "android.intent.action.USER_PRESENT") {
                    presenceTracker.userPresent = true
                    return
                } else {
                    if ("android.intent.action.SCREEN_OFF" == intent.action) {
                        presenceTracker.userPresent = false
                        return
                    }
                    return
                }
            }
            else -> {
                val service = this.target as MeasurementService
                // Null intents and null actions are logged as errors and otherwise ignored; the
                // logger is checked for initialisation before each use.
                if (intent == null) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.error.log("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.error.log("App receiver called with null action")
                    return
                }
                when (action) {
                    "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                        val logger = service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.verbose.log("[sgtm] App Receiver notified batches are available")
                        val scheduler = service.scheduler
                        MeasurementService.checkInitialized(scheduler)
                        // The batches task receives this receiver, while the triggers task below
                        // receives the service.
                        scheduler.post(MeasurementTask(24, this))
                        return
                    }
                    "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                        MeasurementFeatures.ensureLoaded()
                        // Trigger notifications are acted on only when the feature flag is
                        // enabled; otherwise the broadcast is dropped silently.
                        if (service.config.isFlagEnabled(null, MeasurementFlags.triggerNotifications)) {
                            val logger = service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val scheduler = service.scheduler
                            MeasurementService.checkInitialized(scheduler)
                            scheduler.post(MeasurementTask(27, service))
                            return
                        }
                        return
                    }
                    else -> {
                        val logger = service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.error.log("App receiver called with unknown action")
                        return
                    }
                }
            }
        }
    }

    /**
     * General form used when the caller supplies both values; no check is made that the target
     * suits the type.
     */
    constructor(type: Int, target: Any?) : super() {
        this.type = type
        this.target = target
    }
}
