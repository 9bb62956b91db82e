/*
 * Runnable that applies one activity lifecycle event to a SessionTracker on its worker thread, at
 * the time given to the constructor: kind 0 is a resume and any other kind is a pause. A pause
 * stores a TimeoutTask in the tracker's SessionTimeout and posts it two seconds out. A resume
 * removes that pending task and clears the persisted active flag and the backgrounded state.
 * Depending on feature flags it may also reset the engagement state, and it records engagement
 * when the service is enabled.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ActivityLifecycleTask implements Runnable {
    public final int kind;
    public final long time;
    public final SessionTracker owner;

    /**
     * Both branches store the same fields. requireNonNull rejects a null tracker before it is
     * kept, so run can use owner without further checks.
     */
    public ActivityLifecycleTask(SessionTracker tracker, long j, int i) {
        this.kind = i;
        switch (kind) {
            case 1:
                this.time = j;
                Objects.requireNonNull(tracker);
                this.owner = tracker;
                break;
            default:
                this.time = j;
                Objects.requireNonNull(tracker);
                this.owner = tracker;
                break;
        }
    }

    @Override
    public final void run() {
        int x = kind;
        SessionTracker tracker = owner;
        switch (x) {
            case 0: {
                EngagementState state = tracker.engagement;
                tracker.checkOnWorkerThread();
                tracker.checkInitialized();
                MeasurementService service = (MeasurementService) tracker.service;
                Logger logger = service.logger;
                MeasurementService.ensureInitialized(logger);
                long j = this.time;
                logger.verbose.log(j, "Activity resumed, time");
                Configuration config = service.config;
                // The labelled block lets the flag-off path skip only the engagement reset through
                // break; the timeout and recording steps below it still run.
                resetEngagement: {
                    // With the resume-engagement flag on, the reset needs foreground tracking or a
                    // prior background state. With the flag off, the reset happens unless
                    // foreground tracking is off and the persisted active flag is false.
                    if (config.isFlagEnabled(null, FeatureFlags.resumeEngagement)) {
                        if (config.isForegroundTrackingEnabled() || tracker.backgrounded) {
                            ((SessionTracker) state.tracker).checkOnWorkerThread();
                            ((DelayedTask) state.source).cancel();
                            // The delayed source is cancelled before offset and period both
                            // restart at the resume time j, so it does not fire on the old timing.
                            state.offset = j;
                            state.period = j;
                        }
                    } else {
                        if (!config.isForegroundTrackingEnabled()) {
                            PersistedState storage = service.storage;
                            MeasurementService.ensureNonNull(storage);
                            if (!storage.activeFlag.get()) {
                                break resetEngagement;
                            }
                        }
                        ((SessionTracker) state.tracker).checkOnWorkerThread();
                        ((DelayedTask) state.source).cancel();
                        state.offset = j;
                        state.period = j;
                    }
                }
                // The pending timeout posted by an earlier pause is removed from the handler so it
                // cannot fire after the resume. A null pending task means it is skipped.
                SessionTimeout timeout = tracker.timeout;
                SessionTracker timeoutTracker = (SessionTracker) timeout.tracker;
                timeoutTracker.checkOnWorkerThread();
                TimeoutTask pending = (TimeoutTask) timeout.pendingTask;
                if (pending != null) {
                    timeoutTracker.handler.removeCallbacks(pending);
                }
                PersistedState storage = ((MeasurementService) timeoutTracker.service).storage;
                MeasurementService.ensureNonNull(storage);
                // After this, a later resume on the flag-off path with foreground tracking off
                // skips the engagement reset until the active flag is set again.
                storage.activeFlag.set(false);
                timeoutTracker.checkOnWorkerThread();
                timeoutTracker.backgrounded = false;
                EngagementRecorder recorder = tracker.recorder;
                SessionTracker recorderTracker = (SessionTracker) recorder.tracker;
                recorderTracker.checkOnWorkerThread();
                MeasurementService recorderService = (MeasurementService) recorderTracker.service;
                boolean enabled = recorderService.isEnabled();
                Clock clock = recorderService.clock;
                if (enabled) {
                    // getClass only forces a NullPointerException when the clock is null; the time
                    // itself comes from System.currentTimeMillis.
                    clock.getClass();
                    // Elapsed realtime is passed only under the recordElapsedTime flag; otherwise
                    // the second argument is 0.
                    recorder.record(System.currentTimeMillis(),
                            recorderService.config.isFlagEnabled(null, FeatureFlags.recordElapsedTime)
                                    ? SystemClock.elapsedRealtime() : 0L);
                }
                break;
            }
            // Every kind other than 0 is handled as a pause.
            default: {
                long jx = this.time;
                tracker.checkOnWorkerThread();
                tracker.checkInitialized();
                MeasurementService service = (MeasurementService) tracker.service;
                Logger logger = service.logger;
                MeasurementService.ensureInitialized(logger);
                logger.verbose.log(jx, "Activity paused, time");
                SessionTimeout timeout = tracker.timeout;
                SessionTracker timeoutTracker = (SessionTracker) timeout.tracker;
                ((MeasurementService) timeoutTracker.service).clock.getClass();
                // The task captures both the current wall-clock time and the event time jx.
                TimeoutTask task = new TimeoutTask(timeout, System.currentTimeMillis(), jx);
                timeout.pendingTask = task;
                // The 2000 ms delay gives a quick resume time to remove this task in the kind 0
                // branch before it runs.
                timeoutTracker.handler.postDelayed(task, 2000L);
                // With foreground tracking on, the engagement source is stopped while paused; the
                // next resume resets it.
                if (service.config.isForegroundTrackingEnabled()) {
                    ((DelayedTask) tracker.engagement.source).cancel();
                }
            }
        }
    }
}
