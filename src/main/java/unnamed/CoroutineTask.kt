/*
 * Runs six different suspendable jobs from one resumable class: a delayed emit of a value
 * reference, a premium check that starts follow-up work, a progress animation on a host, a premium
 * refresh from weather data, a boolean preference watched as a stream, and a float animation
 * followed by a callback. Each instance is a template: invoke calls create to copy the stored
 * arguments into a fresh instance, then drives that copy's invokeSuspend. invokeSuspend runs again
 * on every resume. Before each suspending call it advances state, so the next entry skips the
 * steps already done, and values still needed later are kept in the generic fields.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase

// kind selects which of the six tasks this instance runs; each secondary constructor sets one
class CoroutineTask private constructor(@JvmField val kind: Int, preferences: Any?, payload: Any?, extension: Any?, flag: Boolean, completion: Completion?) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 on a fresh copy and is raised before each suspending call. A value outside the
     * states a kind knows raises an illegal-state error and returns null.
     */
    public var state: Int = 0
    /**
     * Holds a different argument per kind: event sink, host, context, animator, or the scope
     * passed to create. Kind 1 reuses it to carry the purchase source across its last suspension,
     * and kind 4 clears it once the listener is set up.
     */
    public var preferences: Any? = preferences

    /**
     * Value reference, flow provider, controller, motion spec or shared preferences, depending on
     * kind; for kind 1 it is the scope received by create.
     */
    public var payload: Any? = payload
    /**
     * Never reassigned: the target state, context, listener, weather data, preference key or
     * completion callback.
     */
    public val extension: Any? = extension
    /**
     * Boolean argument of each kind; kind 1 overwrites it with the premium result before
     * suspending.
     */
    public var flag: Boolean = flag

    /**
     * Kind 3: context, controller and weather data go to preferences, payload and extension, and
     * includeSubtitle goes to flag.
     */
    constructor(context: Context, notificationController: NotificationController, weatherData: WeatherData, includeSubtitle: Boolean, completion: Completion?) : this(3, context, notificationController, weatherData, includeSubtitle, completion)
    /**
     * Kind 1 keeps only the context; the scope arrives later through create.
     */
    constructor(context: Context, completion: Completion?) : this(1, null, null, context, false, completion)
    /**
     * Kind 4: defaultValue is used both for the first getBoolean read and by the listener.
     */
    constructor(preferences: SharedPreferences, key: String, defaultValue: Boolean, completion: Completion?) : this(4, null, preferences, key, defaultValue, completion)
    /**
     * Kind 0: flagged decides which field of target receives ref once it has been emitted.
     */
    constructor(source: EventSink, ref: ValueRef, flagged: Boolean, target: LocationState, completion: Completion?) : this(0, source, ref, target, flagged, completion)
    /**
     * Kind 5: forward picks an animation target of 1.0 when true and 0.0 when false.
     */
    constructor(animator: FloatAnimator, forward: Boolean, spec: MotionSpec, function: () -> Unit, completion: Completion?) : this(5, animator, spec, function, forward, completion)
    /**
     * Kind 2: restart snaps the host's progress to 0 before animating it to 1.
     */
    constructor(restart: Boolean, host: AnimationHost, spec: FlowProvider, listener: UpdateListener, completion: Completion?) : this(2, host, spec, listener, restart, completion)

    /**
     * Rebuilds an instance of the same kind from this one's stored arguments, so every run starts
     * at state 0. Kinds 1 and 4 also keep value, the scope they later emit into.
     */
    override fun create(value: Any?, completion: Completion): Completion {
        when (kind) {
            0 -> return CoroutineTask(preferences as EventSink, payload as ValueRef, flag, extension as LocationState, completion)
            1 -> return CoroutineTask(extension as Context, completion).also({ it.payload = value })
            2 -> return CoroutineTask(flag, preferences as AnimationHost, payload as FlowProvider, extension as UpdateListener, completion)
            3 -> return CoroutineTask(preferences as Context, payload as NotificationController, extension as WeatherData, flag, completion)
            4 -> return CoroutineTask(payload as SharedPreferences, extension as String, flag, completion).also({ it.preferences = value })
            else -> return CoroutineTask(preferences as FloatAnimator, flag, payload as MotionSpec, extension as () -> Unit, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Works on a fresh copy rather than on this instance, so the template can be started
        // again; the Unit passed in goes through the same result check as a resumed value.
        return (create(p1, p2 as Completion) as CoroutineTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Kind 0 waits a fixed interval, then emits ref into the source. State 1 resumes after
            // the delay and state 2 after the emit, and both end in finish0.
            0 -> {
                val ref = payload as ValueRef
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        state = 1
                        if (Timers.delay(DelayConstants.interval, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.checkResult(result)
                    2 -> {
                        ResultChecks.checkResult(result)
                        return finish0(ref)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val source = preferences as EventSink
                state = 2
                if (source.emit(ref, this) === SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                return finish0(ref)
            }
            // Kind 1 asks PurchaseManager for a pair of premium flag and purchase source, sends
            // the flag to the scope's output, then runs finish1.
            1 -> {
                val context = extension as Context
                val scope = payload as ActionScope
                val status: Any?
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        state = 1
                        status = PurchaseManager.resolveProStatus(context, this)
                        if (status === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultChecks.checkResult(result)
                        // On resume the pair arrives as result instead of as the call's return
                        // value.
                        status = result
                    }
                    2 -> {
                        val premium = flag
                        val source = preferences as PurchaseSource?
                        ResultChecks.checkResult(result)
                        return finish1(context, scope, premium, source)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pair = status as Pair<*, *>
                val isPremium = pair.first as Boolean
                val source = pair.second as PurchaseSource?
                preferences = source
                flag = isPremium
                state = 2
                if (scope.output.send(this, isPremium) === SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                return finish1(context, scope, isPremium, source)
            }
            // Kind 2: state 1 means the snap to 0 has finished, and state 2 means the animation to
            // 1 has finished.
            2 -> {
                val host = preferences as AnimationHost
                when (state) {
                    0 -> ResultChecks.checkResult(result)
                    // The result check for states 1 and 2 is left to the try below, so a failed
                    // step still reaches the catch that deactivates the host.
                    1, 2 -> Unit
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // the host is deactivated once the animation ends or fails; a suspension leaves it active
                try {
                    if (state == 2) {
                        ResultChecks.checkResult(result)
                    } else {
                        if (state == 1) {
                            ResultChecks.checkResult(result)
                        } else if (flag) {
                            // Without restart the snap is skipped and the animation starts from
                            // the current progress.
                            state = 1
                            if (host.progress.snapTo(this, 0.0f) === SuspendState.COROUTINE_SUSPENDED) {
                                return SuspendState.COROUTINE_SUSPENDED
                            }
                        }
                        state = 2
                        if (FloatAnimator.animateTo(host.progress, 1.0f, payload as FlowProvider, ProgressUpdater(extension as UpdateListener, host, 0), this, 4) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    host.setActive(false)
                    throw e
                }
                host.setActive(false)
                return Unit
            }
            // Kind 3 makes one suspending refresh with the controller's database and options, the
            // weather data and the flag, then finishes with Unit.
            3 -> {
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val context = preferences as Context
                        val controller = payload as NotificationController
                        val database: SettingsPreferencesDatabase = controller.database
                        val options = controller.options
                        state = 1
                        if (PremiumManager.instance.refresh(context, database, extension as WeatherData, options, flag, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.checkResult(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Kind 4 publishes a boolean preference into the scope until the scope closes.
            4 -> {
                val sharedPreferences = payload as SharedPreferences
                val key = extension as String
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val scope = preferences as ActionScope
                        val listener = PrefListener(key, scope, flag)
                        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                        // Offers the current value at once, with flag as the default for a missing
                        // key, so collectors get a value before any change happens.
                        scope.offer(sharedPreferences.getBoolean(key, flag))
                        val cleanup = CallbackCleanup(14, sharedPreferences, listener)
                        // The scope is not used past this point, so the field stops holding it
                        // while the task waits.
                        preferences = null
                        state = 1
                        // Suspends until the scope closes, passing along the cleanup built from
                        // the preferences and listener.
                        if (CoroutineHelpers.awaitClose(scope, cleanup, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.checkResult(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val animator = preferences as FloatAnimator
                        // For example, forward true gives 1.0f and forward false gives 0.0f.
                        val target = if (flag) 1.0f else 0.0f
                        val spec = payload as MotionSpec
                        state = 1
                        if (FloatAnimator.animateTo(animator, target, spec, null, this, 12) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.checkResult(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (extension as () -> Unit).invoke()
                return Unit
            }
        }
    }

    /**
     * Stores the emitted reference on the target: in flaggedRef when flag is true, otherwise in
     * unflaggedRef.
     */
    private fun finish0(ref: ValueRef): Any? {
        val target = extension as LocationState
        if (flag) {
            target.flaggedRef = ref
        } else {
            target.unflaggedRef = ref
        }
        return Unit
    }

    // the follow-up work is skipped only for a premium state coming from the pro key app
    private fun finish1(context: Context, scope: ActionScope, premium: Boolean, source: PurchaseSource?): Any? {
        if (premium && source == PurchaseSource.PRO_KEY_APP) {
            return Unit
        }
        Log.d("BillingModule", "Emitted in Selnodex.isPremium: " + premium)
        Launcher.launch(scope, null, null, ContextScopeTask(context, scope, null, 10), 3)
        Launcher.launch(scope, null, null, ScopeTask(scope, null, 0), 3)
        Launcher.launch(scope, null, null, ScopeTask(scope, null, 1), 3)
        return Unit
    }
}
