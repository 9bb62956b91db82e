/*
 * DispatchTask runs one deferred action chosen by kind (twelve numbered cases plus a default) and
 * casts owner, payload and extra to the types that branch needs, so a wrong pairing of kind and
 * arguments fails with ClassCastException inside run. Kinds 3, 7 and 9 go to private methods. Kind
 * 9 looks up a work spec, starts a runner and attaches a kind 7 task to the runner's future. Kind
 * 7 then unregisters the runner and tells listeners whether to reschedule. Other kinds release an
 * AudioTrack and shut down a shared executor, start an action mode, forward an Intent, update
 * capture requests, sync a surface, or hand off to static helpers.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceView

import androidx.work.impl.WorkDatabase

import com.selnodex.ui.internal.cache.SingleMediaHandler
import com.appsflyer.internal.AFf1dSDK
import com.appsflyer.internal.AFh1zSDK
import com.appsflyer.internal.AFi1lSDK
import com.appsflyer.internal.AFi1sSDK

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService

class DispatchTask(val kind: Int, val owner: Any?, val payload: Any?, val extra: Any?) : Runnable {

    /**
     * Logs an assignment only when the choiceId for instanceId changes. It returns early if the
     * connector is absent, if either JSON holder is empty, or if the stored choice already equals
     * the new one.
     */
    private fun assignPersonalization() {
        val personalization: up5 = this.owner as up5
        val instanceId = this.payload as String
        val callback = this.extra as f31

        val apiClient = personalization.a
        val analyticsConnector = (apiClient.e as nh5).get() as ic? ?: return

        val propertiesJson = callback.e
        if (propertiesJson.length() < 1) return
        val valuesJson = callback.b
        if (valuesJson.length() < 1) return

        val optJSONObject = propertiesJson.optJSONObject(instanceId)
        if (optJSONObject != null) {
            val assignmentId = optJSONObject.optString("choiceId")
            if (assignmentId.isNotEmpty()) {
                // The compare and store share the map's lock, so two tasks carrying the same
                // choiceId cannot both pass and log twice.
                synchronized(apiClient.i as MutableMap<Any?, Any?>) {
                    if (assignmentId == (apiClient.i as MutableMap<Any?, Any?>)[instanceId]) return
                    (apiClient.i as MutableMap<Any?, Any?>)[instanceId] = assignmentId
                }
                val bundle = y00.g("arm_key", instanceId)
                bundle.putString("arm_value", valuesJson.optString(instanceId))
                bundle.putString("personalization_id", optJSONObject.optString("personalizationId"))
                bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1))
                bundle.putString("group", optJSONObject.optString("group"))
                // Two events go out: the full assignment details, then one carrying only the
                // choiceId under _fpid.
                analyticsConnector.e("fp", "personalization_assignment", bundle)
                val bundle2 = Bundle()
                bundle2.putString("_fpid", assignmentId)
                analyticsConnector.e("fp", "_fpc", bundle2)
            }
        }
    }

    /**
     * The completion step that enqueueWork attaches to a runner's future. needsReschedule starts
     * true and stays true if waiting is interrupted or the work threw, so failed runs are reported
     * as needing rescheduling.
     */
    private fun notifyWorkExecuted() {
        val processor: ef5 = this.owner as ef5
        val worker: lk0 = this.payload as lk0
        val workRunId: qt7 = this.extra as qt7
        var needsReschedule: Boolean = true
        try {
            needsReschedule = worker.e.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) { }

        synchronized(processor.k) {
            val workGenerationalId: is7 = r60.m(workRunId.a)
            val workSpecId: String = workGenerationalId.a
            val remove = processor.d(workSpecId)
            // processor.b runs only when d hands back this exact runner instance, compared by
            // identity.
            if (remove === workRunId) {
                processor.b(workSpecId)
            }
            val h = pv3.h()
            val str = ef5.l
            h.a(str, ef5::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule)
            val listeners = processor.j
            val size = listeners.size
            var index = 0
            // The listeners get the same id and flag, and they are called while processor.k is
            // still held.
            while (index < size) {
                val listener = listeners[index]
                index++
                (listener as h22).b(workGenerationalId, needsReschedule)
            }
        }
    }

    /**
     * Starts a runner for the requested id unless something blocks it. These cases go to
     * processor.h and return: no spec is found, the id is already active with a different b value,
     * or the spec's t differs from the request's b.
     */
    private fun enqueueWork() {
        val worker: kl3 = this.owner as kl3
        val id: zj6 = this.payload as zj6
        val runtimeExtras: fza? = this.extra as fza?

        val processor: ef5 = worker.e as ef5
        val workSpecId: is7 = id.a
        val workSpecId2 = workSpecId.a

        val arrayList = ArrayList<Any?>()
        val workDatabase = processor.e
        val query = xn1(1, processor, arrayList, workSpecId2)
        // arrayList is shared by the lookup query and the binder built below.
        val workSpec: ys7? = workDatabase.o(pq4(8, query)) as ys7?

        if (workSpec == null) {
            pv3.h().k(ef5.l, "Didn't find WorkSpec for id $workSpecId")
            processor.h(workSpecId)
            return
        }
        synchronized(processor.k) {
            // For an id that is already active, a request whose b matches the first stored request
            // joins that set. Any other request is passed to h. Either way no second runner is
            // started.
            if (processor.f(workSpecId2)) {
                val set = processor.h[workSpecId2] as MutableSet<Any?>
                if ((set.iterator().next() as zj6).a.b == workSpecId.b) {
                    set.add(id)
                    pv3.h().a(ef5.l, "Work $workSpecId is already enqueued for processing")
                } else {
                    processor.h(workSpecId)
                }
                return
            }
            if (workSpec.t != workSpecId.b) {
                processor.h(workSpecId)
                return
            }

            val binder = j31(
                processor.b,
                processor.c,
                processor.d,
                processor,
                processor.e,
                workSpec,
                arrayList,
            )
            if (runtimeExtras != null) {
                binder.O = runtimeExtras
            }

            val runner = qt7(binder)
            val context = runner.e.i as m91
            val dispatcher = ao2.b()
            // The runner is launched with the binder's context plus ao2.b(). A kind 7 DispatchTask
            // is registered on its future with processor.d.w, which leads to notifyWorkExecuted.
            val future = mo2.J(kotlin.coroutines.e.c(context, dispatcher), ot7(runner, null, 1))
            future.e.n(DispatchTask(7, processor, future, runner), processor.d.w as ps2)
            // The runner and a one-element request set are stored before the lock is released, so
            // a concurrent enqueue for the same id takes the already-active path.
            processor.g[workSpecId2] = runner
            val set2 = HashSet<zj6>()
            set2.add(id)
            processor.h[workSpecId2] = set2
        }
        pv3.h().a(ef5.l, ef5::class.java.simpleName + ": processing " + workSpecId)
    }

    override fun run() {
        when (kind) {
            0 -> {
                val host: jj = this.owner as jj
                val callback: gj = this.payload as gj
                val mode: hj = this.extra as hj
                val actionMode = host.a.startActionMode(sb2(callback), 1)
                host.h = actionMode
                // A null action mode means nothing started, so the mode wrapper is closed at once.
                if (actionMode == null) mode.close()
            }
            1 -> {
                val track: AudioTrack = this.owner as AudioTrack
                val handler: Handler = this.payload as Handler
                val timer: or3 = this.extra as or3
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The timer callback is posted only while the handler's looper thread is
                    // alive, even if flush or release threw.
                    if (handler.looper.thread.isAlive()) {
                        handler.post(p0(10, timer))
                    }
                    // az.v counts users of the shared executor az.u. For example, two releases
                    // take it from 2 to 1 to 0, and only the second shuts az.u down and clears it.
                    synchronized(az.t) {
                        val i: Int = az.v - 1
                        az.v = i
                        if (i == 0) {
                            val executorService: ExecutorService = az.u
                            executorService.shutdown()
                            az.u = null
                        }
                    }
                }
            }

            2 -> {
                val workDatabase: WorkDatabase = this.owner as WorkDatabase
                val workSpecId: String = this.payload as String
                val mutableList: ms7 = this.extra as ms7
                val systemIdInfoDao: bt7 = workDatabase.w()
                val list = kya.J(systemIdInfoDao.a, true, false, j90(workSpecId, 16)) as List<String>
                // Each id returned by the DAO query for workSpecId is passed to ao2.i together
                // with mutableList.
                for (id: String in list) {
                    ao2.i(mutableList, id)
                }
            }

            3 -> assignPersonalization()
            4 -> {
                val dispatcher: l02 = this.owner as l02
                val intent: Intent = this.payload as Intent
                val future: zs6 = this.extra as zs6
                try {
                    dispatcher.handleIntent(intent)
                } finally {
                    // The future is completed with null in finally, so anything waiting on it is
                    // released even when handleIntent throws.
                    future.b(null)
                }
            }
            5 -> {
                val host: i84 = this.owner as i84
                val captureResultCaptureSessionCallback: n23 = this.payload as n23
                val callback3: l84 = this.extra as l84

                val activeRequestCapture: fi1 = host.j as fi1
                val requests = captureResultCaptureSessionCallback.g()
                val requestCaptures = activeRequestCapture.v
                val session = activeRequestCapture.N
                // b always takes the new request list. e and f change only when the list is
                // non-empty, and e becomes its first request. d is built once and kept while it is
                // non-null.
                requestCaptures.b = s23.w(requests)
                if (!requests.isEmpty()) {
                    requestCaptures.e = requests.get(0) as l84
                    requestCaptures.f = callback3
                }
                if ((requestCaptures.d as l84?) == null) {
                    requestCaptures.d = uj0.j(
                        session,
                        requestCaptures.b as s23?,
                        requestCaptures.e as l84?,
                        requestCaptures.a as yz6?
                    )
                }
                requestCaptures.z((session as v32).l())
            }

            6 -> {
                val arrayList: no2 = this.owner as no2
                val surfaceView: SurfaceView = this.payload as SurfaceView
                val runnable: py3 = this.extra as py3
                val attachedSurfaceControl = c84.l(surfaceView)
                // Without an attached surface control nothing happens, and runnable is not run.
                if (attachedSurfaceControl != null) {
                    val syncGroup = n64.m()
                    arrayList.e = syncGroup
                    val h = n64.y(syncGroup, attachedSurfaceControl, ea(2))
                    bvb.G(h)
                    runnable.run()
                    c84.u(attachedSurfaceControl, z64.i())
                }
            }

            7 -> notifyWorkExecuted()
            8 -> {
                SingleMediaHandler.a(this.owner as SingleMediaHandler, this.payload as Function1<Any?, Unit>, this.extra as Function1<Any?, Unit>)
            }

            9 -> enqueueWork()
            10 -> {
                AFf1dSDK.a(this.owner as AFf1dSDK, this.payload as AFh1zSDK, this.extra as Context)
            }

            // Kind 11 and the default both hand an AFi1lSDK to a static helper. Any kind outside 0
            // to 11, including negatives, reaches the default and needs an ExecutorService
            // payload.
            11 -> {
                AFi1lSDK.b(this.owner as AFi1lSDK, this.payload as AFi1sSDK, this.extra as Runnable)
            }

            else -> AFi1lSDK.f(this.owner as AFi1lSDK, this.payload as ExecutorService, this.extra as Runnable)
        }
    }
}
