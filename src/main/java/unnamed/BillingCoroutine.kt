/*
 * Groups suspending helpers that each pass work to a collaborator and wait on it. Two consume a
 * channel and either launch tasks or emit a combined value, and one awaits a delegated worker's
 * future while a launched watcher runs. Another runs preference migrations in turn, one serializes
 * mutation bodies behind a mutex after cancelling the prior mutation, one reads two flows before
 * building a dialog on the main thread, and one starts a gesture loop. The methods share no
 * fields; each receives its scope, guards and callbacks as arguments.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TimePicker

import androidx.viewbinding.ViewBindings
import androidx.work.ListenableWorker

import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPlacementFetchPolicy
import com.selnodex.utils.TimeInterval
import com.google.common.util.concurrent.ListenableFuture

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import widget.dd.com.overdrop.free.R

// File: unnamed.BillingCoroutine.kt
class BillingCoroutine {

    /**
     * Suspends until the channel is closed and launches one ScopedTask per pass. With A, B and C
     * queued, the first pass launches for B and the second for C, so A never gets a task.
     */
    suspend fun launchForLatest(
        scope: CoroutineScope,
        channel: Channel<Any?>,
        target: ItemTarget,
        firstState: StateHolder,
        secondState: StateHolder,
    ) {
        for (item in channel) {
            // Prefer an item that is already queued over the one just received.
            val latest = channel.tryReceive().getOrNull() ?: item
            scope.launch(block = ScopedTask(latest, target, firstState, secondState, null, 2))
        }
    }

    /**
     * Takes exactly one value from the channel per call and emits the transformed pair, so it
     * suspends until the other side sends or closes.
     */
    suspend fun emitWithNext(
        channel: ReceiveChannel<Any?>,
        collector: FlowCollector<Any?>,
        transform: suspend (Any?, Any?) -> Any?,
        value: Any?,
        owner: FlowOwner,
    ) {
        val result = channel.receiveCatching()
        // A channel closed with a cause rethrows that cause, while a plain close becomes
        // FlowAbortedException for the owner.
        if (result.isFailure) {
            throw result.exceptionOrNull() ?: FlowAbortedException(owner)
        }
        val other = result.getOrNull()
        // The marker stands in for a null value sent through the channel.
        collector.emit(transform(value, if (other === NullMarker.VALUE) null else other))
    }

    /**
     * Awaits the worker's future while a watcher launched in the same scope tracks constraints and
     * may record a stop reason. The watcher is cancelled on every exit path.
     */
    suspend fun runDelegatedWork(
        scope: CoroutineScope,
        worker: ListenableWorker,
        tracker: ConstraintsTracker,
        spec: WorkSpecEntry,
    ): ListenableWorker.Result {
        // -256 means no stop reason has been recorded yet.
        val stopReason = AtomicInteger(-256)
        val future: ListenableFuture<ListenableWorker.Result> = worker.startWork()
        val watcher: Job = scope.launch(block = ScopedTask(tracker, spec, stopReason, future, null, 5))
        try {
            return future.await()
        } catch (ex: CancellationException) {
            WorkLogger.get().error(WorkerLog.TAG, "Delegated worker ${worker.javaClass} was cancelled", ex)
            val stopped = stopReason.get() != -256
            // Cancellation becomes WorkerStoppedException only when the future itself was
            // cancelled and a reason was recorded. Otherwise the original exception propagates.
            if (future.isCancelled && stopped) {
                throw WorkerStoppedException(stopReason.get())
            }
            throw ex
        } catch (ex: Throwable) {
            WorkLogger.get().error(
                WorkerLog.TAG,
                "Delegated worker ${worker.javaClass} threw exception in startWork.",
                ex,
            )
            throw ex
        } finally {
            watcher.cancel()
        }
    }

    /**
     * Each migration sees the output of the one before it, in list order. An empty list or no
     * matching migration returns the data unchanged.
     */
    suspend fun applyMigrations(
        data: Any?,
        migrations: List<PrefsMigration>,
        cleanups: ArrayList<Any?>,
    ): Any? {
        var current = data
        for (migration in migrations) {
            if (migration.shouldMigrate(current)) {
                // The cleanup is queued before migrate runs, so it is still recorded if migrate
                // throws.
                cleanups.add(CleanupTask(migration, null, 0))
                current = migration.migrate(PrefsView(migration.sharedPrefs.value, migration.keySet), current)
            }
        }
        return current
    }

    /**
     * The compare-and-set loop installs this mutation and cancels the job of the one it replaced.
     * The mutex then makes this body wait until the replaced body has finished or unwound.
     */
    suspend fun mutate(
        scope: CoroutineScope,
        guard: MutationGuard,
        block: suspend () -> Any?,
    ): Any? {
        val priority = MutationPriority.Default
        // The `!!` throws if the scope's context has no Job.
        val mutation = ActiveMutation(scope.coroutineContext[Job]!!)
        val current = guard.currentMutation
        while (true) {
            val previous = current.get()
            if (previous != null) {
                val previousPriority = MutationPriority.Default
                if (priority < previousPriority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(previous, mutation)) {
                previous?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                break
            }
        }
        val mutex = guard.mutex
        mutex.lock()
        try {
            return block()
        } finally {
            // Clear the slot only if no newer mutation has replaced this one.
            while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
            }
            // Unlocking happens after the slot is cleared, so the next holder of the lock never
            // sees this mutation as current.
            mutex.unlock()
        }
    }

    /**
     * Reads the first hour and minute values, then shows the dialog on the main dispatcher. If the
     * UI state is null, the inflated view is dropped and nothing is shown.
     */
    suspend fun showTimePicker(context: Context, model: TimeSettingsModel) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.time_picker_dialog, null, false)
        // findChildViewById returns null when the layout lacks the picker ID, which becomes an NPE
        // naming the resource.
        val picker = ViewBindings.findChildViewById<TimePicker>(view, R.id.time_picker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.time_picker)
            )
        val binding = TimePickerDialogBinding(view as FrameLayout, picker)
        val hour = IntHolder(0)
        hour.value = model.hourFlow.first()
        val minute = IntHolder(0)
        minute.value = model.minuteFlow.first()
        val config = model.uiState.state.value
        if (config != null) {
            val label = config.label
            withContext(Dispatchers.Main, MainThreadTask(binding, context, hour, minute, label, model, null, 1))
        }
    }

    /**
     * Wraps the input in a PressScope and hands it, with the callbacks unchanged, to a GestureTask
     * that forEachGesture runs.
     */
    suspend fun detectGestures(
        scope: CoroutineScope,
        input: GestureInputScope,
        onPress: suspend (Any?, Any?) -> Any?,
        firstCallback: (Any?) -> Any?,
        secondCallback: (Any?) -> Any?,
        thirdCallback: (Any?) -> Any?,
    ) {
        val pressScope = PressScope(input)
        forEachGesture(
            input,
            GestureTask(scope, onPress, firstCallback, secondCallback, thirdCallback, pressScope, null),
        )
    }
}
