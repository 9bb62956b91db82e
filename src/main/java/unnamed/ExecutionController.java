/*
 * Hands out call streams and holds calls in a pending set while no picker is set, or while the
 * current picker cannot yet give a transport. newStream and updateConfig both pick a transport
 * through ConfigPicker and TransportUtil.transportFor. updateConfig bumps configVersion so that a
 * newStream loop can tell a picker change from a repeat. lock guards shutdownStatus,
 * configProvider, configVersion and the pending set; tasks are queued on handler while it is held
 * and drained after it is released. start must run before any call is queued, because it creates
 * the three runnables that the other methods schedule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class ExecutionController implements ManagedTransport {
    public final Executor executor;
    public TransportStateRunnable disconnectRunnable;
    public final LogTag logContext = LogTag.allocate(null, ExecutionController.class);
    public ManagedTransportListener configManager;
    public final DatabaseExecutor handler;
    public final Object lock = new Object();
    public ConfigPicker configProvider;
    public TransportStateRunnable idleRunnable;
    public long configVersion;
    /**
     * Pending calls are retried in insertion order.
     */
    public Collection pendingCalls = new LinkedHashSet();

    public CallStatus shutdownStatus;
    public TransportStateRunnable connectRunnable;

    public ExecutionController(Executor executor, DatabaseExecutor channelExecutor) {
        this.executor = executor;
        this.handler = channelExecutor;
    }

    public PendingCall createPendingStream(PickArguments pickArgs, StreamTracer[] tracers) {
        PendingCall pendingCall = new PendingCall(this, pickArgs, tracers);
        this.pendingCalls.add(pendingCall);
        int size;
        synchronized (this.lock) {
            size = this.pendingCalls.size();
        }
        // Only the first call to enter an empty set queues connectRunnable.
        if (size == 1) {
            this.handler.executeLater(this.connectRunnable);
        }
        for (StreamTracer tracer : tracers) {
            tracer.onPendingStream();
        }
        return pendingCall;
    }

    @Override
    public Runnable start(TransportListener transport) {
        this.configManager = (ManagedTransportListener) transport;
        this.connectRunnable = new TransportStateRunnable(this.configManager, 0);
        this.idleRunnable = new TransportStateRunnable(this.configManager, 1);
        this.disconnectRunnable = new TransportStateRunnable(this.configManager, 2);
        return null;
    }

    @Override
    public CallStream newStream(MethodInfo method, CallHeaders headers, CallSettings callOptions, StreamTracer[] tracers) {
        PickArguments pickArgs;
        try {
            pickArgs = new PickArguments(method, headers, callOptions);
            ConfigPicker configSelector = null;
            long currentVersion = -1;
            while (true) {
                ConfigPicker tmpConfigSelector;
                Object obj = this.lock;
                synchronized (obj) {
                    CallStatus status = this.shutdownStatus;
                    // After shutdown, every new call gets a stream that fails with the stored
                    // status.
                    if (status != null) {
                        return new FailingStream(status, StreamProgress.PROCESSED, tracers);
                    }
                    tmpConfigSelector = this.configProvider;
                    if (tmpConfigSelector == null) {
                        return createPendingStream(pickArgs, tracers);
                    }
                    // The picker did not change since the last attempt, so the call has to wait.
                    if (configSelector != null && currentVersion == this.configVersion) {
                        return createPendingStream(pickArgs, tracers);
                    }
                    // Records the version this attempt saw, so the next pass can detect a change.
                    currentVersion = this.configVersion;
                }
                // Picking runs outside the lock, so updateConfig may replace the picker in the
                // meantime; the loop then tries again with the new one.
                PickOutcome res = tmpConfigSelector.pick(pickArgs);
                boolean waitForReady = Boolean.TRUE.equals(callOptions.waitForReady);
                StreamFactory config = TransportUtil.transportFor(res, waitForReady);
                if (config != null) {
                    return config.newStream(pickArgs.method, pickArgs.headers, pickArgs.settings, tracers);
                }
                // A null transport loops back. If configVersion has moved, the new picker is
                // tried; if not, the call becomes pending.
                configSelector = tmpConfigSelector;
            }
        } finally {
            // Draining here runs tasks queued during this call, such as connectRunnable, after the
            // lock is released.
            this.handler.drain();
        }
    }

    @Override
    public void shutdown(CallStatus status) {

        synchronized (this.lock) {
            // Only the first shutdown takes effect, and later statuses are ignored.
            if (this.shutdownStatus != null) {
                return;
            }
            this.shutdownStatus = status;
            this.handler.executeLater(new FutureCallback(this, status, false, 12));
            if (!hasPendingCalls()) {
                // With no pending calls, the disconnect task is queued now; otherwise updateConfig
                // queues it once the set empties. Setting it to null lets it be queued at most
                // once.
                TransportStateRunnable runnable = this.disconnectRunnable;
                if (runnable != null) {
                    this.handler.executeLater(runnable);
                    this.disconnectRunnable = null;
                }
            }
        }
        this.handler.drain();
    }

    @Override
    public LogTag getLogId() {
        return this.logContext;
    }


    public boolean hasPendingCalls() {
        synchronized (this.lock) {
            return !this.pendingCalls.isEmpty();
        }
    }

    public void updateConfig(ConfigPicker newConfiguratorSelector) {
        ArrayList callsToRetry;
        synchronized (this.lock) {
            this.configProvider = newConfiguratorSelector;
            // The increment tells any newStream loop in progress that the picker changed, even
            // when the new picker is null.
            this.configVersion++;
            if (this.configProvider != null && hasPendingCalls()) {
                callsToRetry = new ArrayList<>(this.pendingCalls);
            } else {
                // With a null picker or no pending calls, there is nothing to retry.
                return;
            }
        }
        ArrayList finishedCallReturns = new ArrayList();
        Iterator tmpIter = callsToRetry.iterator();
        while (true) {
            if (!tmpIter.hasNext()) {
                break;
            }
            PendingCall pendingCall = (PendingCall) tmpIter.next();
            PickOutcome selectResult = newConfiguratorSelector.pick(pendingCall.pickArgs);
            CallSettings callOptions = pendingCall.pickArgs.settings;
            boolean useWaitForReady = Boolean.TRUE.equals(callOptions.waitForReady);
            StreamFactory config = TransportUtil.transportFor(selectResult, useWaitForReady);
            if (config != null) {
                Executor userCallbackExecutor = this.executor;
                // An executor set in the call's own settings takes priority over the default
                // executor.
                Executor callExecutor = callOptions.executor;
                if (callExecutor != null) {
                    userCallbackExecutor = callExecutor;
                }
                CallContext origContext = pendingCall.context;
                // The call's context is attached only while its stream is created, and finally
                // detaches it even if creation throws.
                CallContext context = origContext.attach();
                CallStream realStream;
                try {
                    realStream = config.newStream(pendingCall.pickArgs.method, pendingCall.pickArgs.headers, pendingCall.pickArgs.settings, pendingCall.tracers);
                } finally {
                    origContext.detach(context);
                }
                // setStream may return a task, which runs on the chosen executor. Calls that still
                // have no transport stay pending for the next update.
                StreamDrainTask runnable = pendingCall.setStream(realStream);
                if (runnable != null) {
                    userCallbackExecutor.execute(runnable);
                }
                finishedCallReturns.add(pendingCall);
            }
        }
        synchronized (this.lock) {
            // If the set has already emptied while picking ran, nothing more is done here.
            if (!hasPendingCalls()) {
                return;
            }
            this.pendingCalls.removeAll(finishedCallReturns);
            if (this.pendingCalls.isEmpty()) {
                this.pendingCalls = new LinkedHashSet();
            }
            if (!hasPendingCalls()) {
                // Once no calls are waiting, idle is signalled. After a shutdown, the deferred
                // disconnect task is also queued.
                this.handler.executeLater(this.idleRunnable);
                if (this.shutdownStatus != null && this.disconnectRunnable != null) {
                    this.handler.executeLater(this.disconnectRunnable);
                    this.disconnectRunnable = null;
                }
            }
        }
        this.handler.drain();
    }


}
