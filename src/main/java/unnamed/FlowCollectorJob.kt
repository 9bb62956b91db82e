/*
 * Runs as a restartable coroutine step machine, and kind, fixed by the chosen constructor, picks
 * its variant. The same fields hold different things per variant. For kind 0, source is the flow
 * array, target the shared AtomicInteger and owner the ChannelSink. For kind 1, source is the
 * optional location id, target the WidgetUpdater and owner the Context. invoke builds a fresh copy
 * through create and starts it with invokeSuspend, which then moves forward by label each time it
 * is resumed.
 */
package unnamed

import android.content.Context
import widget.dd.com.overdrop.database.InteractiveWidgetDatabase
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Coroutine body with two variants.
 * Kind 0 collects one flow of an array and closes the sink once the last running collector ends.
 * Kind 1 stores the widget's location, when one is given, and then refreshes the widget.
 */
class FlowCollectorJob : CoroutineLambda, Function2<LaunchScope, CoroutineContinuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the first step, 1 after the first suspending call, 2 after the widget
     * refresh in kind 1; any other value fails with a precondition error.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    val source: Serializable?

    @JvmField
    val target: Any

    @JvmField
    val owner: Any

    /**
     * For kind 0 this selects the flow in the array; for kind 1 it is the widget id used for both
     * the database entry and the refresh.
     */
    @JvmField
    val index: Int

    constructor(
        locationId: Int?,
        widgetService: WidgetUpdater,
        context: Context,
        id: Int,
        completion: CoroutineContinuation<Any?>
    ) : super(2, completion) {
        kind = 1
        source = locationId as Serializable?
        target = widgetService
        owner = context
        index = id
    }

    constructor(
        flows: Array<FlowSource>,
        index: Int,
        activeFlows: AtomicInteger,
        collector: ChannelSink,
        completion: CoroutineContinuation<Any?>
    ) : super(2, completion) {
        kind = 0
        source = flows as Serializable
        this.index = index
        target = activeFlows
        owner = collector
    }

    /**
     * Copies every field into a new instance with the given completion and label 0; the value
     * argument is not stored.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<Any?>): CoroutineContinuation<Any?> {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = source as Array<FlowSource>
                val activeFlows = target as AtomicInteger
                val collector = owner as ChannelSink
                return FlowCollectorJob(flows, index, activeFlows, collector, completion)
            }
            else -> return FlowCollectorJob(
                source as Int?,
                target as WidgetUpdater,
                owner as Context,
                index,
                completion
            )
        }
    }

    override fun invoke(p1: LaunchScope, p2: CoroutineContinuation<Any?>): Any? {
        when (kind) {
            0 -> return (create(p1, p2) as FlowCollectorJob).invokeSuspend(Unit)
            else -> return (create(p1, p2) as FlowCollectorJob).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Each run lowers activeFlows exactly once, whether it ends normally or by an
                // error. With the counter at 3, only the run that takes it to 0 calls close(null)
                // on the shared sink.
                val activeFlows = target as AtomicInteger
                val collector = owner as ChannelSink
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val flow = (source as Array<FlowSource>)[index]
                            // Items from this flow reach the shared sink through an
                            // IndexedCollector tagged with this flow's index.
                            val indexedCollector = IndexedCollector(index, 0, collector)
                            // The label is set before collect so that a suspended collect resumes
                            // into the label 1 branch and does not start collecting again.
                            label = 1
                            if (flow.collect(indexedCollector, this) === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            // A collect that throws still counts as finished: the counter drops
                            // once, and the sink is closed if this was the last collector, before
                            // the error is rethrown.
                            if (activeFlows.decrementAndGet() == 0) {
                                collector.close(null)
                            }
                            throw error
                        }
                    }
                    1 -> {
                        try {
                            // On resume, a failed result gets the same counter update and close
                            // check as a synchronous failure, then is rethrown.
                            ResultUtils.throwOnFailure(result)
                        } catch (error: Throwable) {
                            if (activeFlows.decrementAndGet() == 0) {
                                collector.close(null)
                            }
                            throw error
                        }
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The last collector to finish closes the sink
                if (activeFlows.decrementAndGet() == 0) {
                    collector.close(null)
                }
                return Unit
            }
            else -> {
                val widgetService = target as WidgetUpdater
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // When the location id is null, the database write is skipped and control
                        // goes straight to the refresh with the label still at 0.
                        val locationId = source as Int?
                        if (locationId != null) {
                            val widgetSettingsDb: InteractiveWidgetDatabase = widgetService.database
                            label = 1
                            // The entry pairs the widget id from index with the location id and is
                            // written through the DAO against the DAO's own database.
                            val entry = WidgetLocationEntry(index, locationId)
                            val dao = widgetSettingsDb.widgetLocationDao()
                            val outcome = SharedUtils.performSuspending(
                                this,
                                dao.database,
                                false,
                                true,
                                IndexedAction(26, dao, entry)
                            )
                            // The inner if passes outcome through only when it is the suspension
                            // marker, so this returns suspended exactly when the write suspended.
                            if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Reached after a suspended database write; it falls through to the refresh.
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val context = owner as Context
                // Label 2 makes a resume after a suspended refresh return Unit without refreshing
                // a second time.
                label = 2
                if (WidgetUpdater.refreshWidget(widgetService, context, index, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
