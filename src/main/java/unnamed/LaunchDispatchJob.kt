/*
 * A gesture node that passes event collection to owner and starts coroutines for delayed work and
 * for single events. collectEvents runs the collector inside owner.drag at user-input priority.
 * scheduleDelayed and dispatchEvent each launch an undispatched block in the node scope, but only
 * while the node is attached and its dispatcher is not the matching no-op default. isActive
 * reports the active flag.
 */
package unnamed

import kotlin.jvm.functions.Function1

class LaunchDispatchJob(
    store: Function1<*, *>,
    started: Boolean,
    browserEngine: InteractionEmitter,
    activeTabs: LayoutAxis
) : GestureNodeBase(store, started, browserEngine, activeTabs) {

    /**
     * This must be assigned before collectEvents runs, or reading the lateinit property throws.
     */
    lateinit var owner: DragController

    lateinit var context: LayoutAxis

    @JvmField
    var active = false

    @JvmField
    var dispatcher: SuspendFloatFunction? = null

    @JvmField
    var undispatchedDispatcher: SuspendFloatFunction? = null

    @JvmField
    var started = false

    override suspend fun collectEvents(ru: EventCollector) {
        owner.drag(InputPriority.UserInput, MultiStateSuspendLambda(ru, this, null, 18))
    }

    override fun scheduleDelayed(l: Long) {
        // The launch is skipped when the node is detached or when dispatcher still holds the
        // noOpStarted placeholder.
        if (this.attached && this.dispatcher != DragDefaults.noOpStarted) {
            val scope = nodeScope()
            val start = StartMode.UNDISPATCHED
            val block = LongSuspendLambda(this, l, null, 1)
            val i = 2 shl 1
            Launcher.launch(scope, null, start, block, 1)
        }
    }

    override fun dispatchEvent(au: NodeEvent) {
        // The same guard is applied to undispatchedDispatcher, which is checked against
        // noOpStopped.
        if (this.attached && this.undispatchedDispatcher != DragDefaults.noOpStopped) {
            val scope = this.nodeScope()
            val start = StartMode.UNDISPATCHED
            val block = MultiStateSuspendLambda(this, au, null, 19)
            val i = 6 or 1
            Launcher.launch(scope, null, start, block, 1)
        }
    }

    override fun isActive(): Boolean {
        return active
    }
}
