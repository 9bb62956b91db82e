/*
 * Runs one of many small callbacks chosen by an integer kind, so that a single Runnable class can
 * be posted to executors, views or synchronization contexts in place of many separate task
 * classes. The constructor stores the kind and a target object. run switches on the kind, casts
 * the target to the type that branch expects and acts on it. Two branches delegate to the private
 * helpers takePending and scheduleReset. The autoscroll branch reposts this same instance, so one
 * object can run many times and must stay immutable.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Date;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * Runs one of several small tasks on {@code target}, chosen by {@code kind}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 28 have their own cases, and every other value,
     * including negatives, falls to the default playback branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on. Each branch casts it to its own expected type, so pairing
     * a kind with a target of the wrong type fails with ClassCastException when run executes.
     */
    public final Object target;

    /**
     * Both values are final and set only here, so a posted instance always runs the same branch on
     * the same object.
     */
    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the pending value and marks it consumed while holding dataLock, then publishes it
     * outside the lock. A later write therefore sees NOT_SET and knows a new delivery is needed,
     * and setValue never runs while the lock is held.
     */
    private final void takePending() {
        Object pending;
        synchronized (((ObservableValue) this.target).dataLock) {
            pending = ((ObservableValue) this.target).pendingData;
            ((ObservableValue) this.target).pendingData = ObservableValue.NOT_SET;
        }
        ((ObservableValue) this.target).setValue(pending);
    }

    /**
     * Hands frameHandler to the transport's executor first. Then, under the transport lock, it
     * lifts maxConcurrentStreams to Integer.MAX_VALUE and starts streams that were waiting, so the
     * limit change and the start of pending streams happen as one step with respect to other lock
     * holders.
     */
    private final void scheduleReset() {
        FramedTransport transport = (FramedTransport) this.target;
        transport.executor.execute(transport.frameHandler);
        synchronized (((FramedTransport) this.target).lock) {
            FramedTransport locked = (FramedTransport) this.target;
            locked.maxConcurrentStreams = Integer.MAX_VALUE;
            locked.startPendingStreams();
        }
    }

    @Override
    public final void run() {
        // Copied to a local so the switch reads the field once.
        final int kind = this.kind;
        // Loop index used only by the idle-entry branch (kind 20), which walks a two-element array
        // from 0.
        int i = 0;
        switch (kind) {
        
            case 0:
            
                {
                    // Kind 0 asks the deframer for more deliveries inside a tracing task. Any
                    // failure, including one from delivery, reaches deframeFailed instead of
                    // escaping to the executor.
                    StreamState state = (StreamState) this.target;
                    try {
                        Tracing.startTask();
                        TaskScope scope;
                        try {
                            scope = Tracing.TASK_SCOPE;
                            scope.getClass();
                            FrameReader deframer = state.deframer;
                            // A closed deframer gets no extra requests. Otherwise two more
                            // deliveries are added to its pending count before deliver is called
                            // to act on them.
                            if (!deframer.isClosed()) {
                                deframer.pendingDeliveries += 2L;
                                deframer.deliver();
                            }
                        } catch (Throwable e) {
                            // Closing the scope in the failure path must not hide the original
                            // error, so a second failure is attached to it as suppressed before
                            // rethrowing.
                            try {
                                Tracing.TASK_SCOPE.getClass();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        scope.getClass();
                    } catch (Throwable e) {
                        state.deframeFailed(e);
                    }
                    return;
                
                }
            case 1:
            
                {
                    // Kind 1 dedicates the calling thread to draining the cleaner's reference
                    // queue, so it should run on its own thread.
                    ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                    // This loop never ends; the thread blocks on the reference queue and cleans
                    // each reference that arrives. An interrupt is ignored and the loop waits
                    // again, so the thread is never stopped this way.
                    for (;;) {
                        try {
                            cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        } catch (InterruptedException e) {
                        }
                    }
                
                }
            case 2:
            
                {
                    // Kind 2 resends the last motion event so the view sees fresh movement. It
                    // unposts itself first so that an earlier queued copy does not fire again.
                    ComposeHostView view = (ComposeHostView) this.target;
                    view.removeCallbacks(this);
                    MotionEvent previous = view.previousMotionEvent;
                    if (previous != null) {
                        int actionMasked = previous.getActionMasked();
                        // Nothing is resent after ACTION_UP (1) or ACTION_HOVER_EXIT (10). Hover
                        // enter and hover move (9 and 7) are replayed as hover move (7), and every
                        // other action as ACTION_MOVE (2), stamped with the view's lastEventTime.
                        if (actionMasked != 10 && actionMasked != 1) {
                            view.sendSimulatedEvent(previous, actionMasked != 7 && actionMasked != 9 ? 2 : 7, view.lastEventTime, false);
                            return;
                        }
                        return;
                    }
                    return;
                
                }
            case 3:
            
                {
                    // Kind 3 flushes and tears down the socket sink in three steps: write buffered
                    // bytes, close the sink, then close the socket. Each step has its own try, so
                    // an IOException in one is reported to the handler and the later steps still
                    // run.
                    BufferedSocketSink socketSink = (BufferedSocketSink) this.target;
                    FramedTransport handler = socketSink.exceptionHandler;
                    try {
                        // keeps the IOException handler valid for the compiler
                        if (false) {
                            throw (IOException) null;
                        }
                        DataSink sink = socketSink.sink;
                        if (sink != null) {
                            DataBuffer buffer = socketSink.buffer;
                            long size = buffer.size;
                            // An empty buffer is not written, so a sink with nothing pending is
                            // only closed.
                            if (size > 0) {
                                sink.write(buffer, size);
                            }
                        }
                    } catch (IOException e) {
                        handler.onException(e);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        DataSink sink = socketSink.sink;
                        if (sink != null) {
                            sink.close();
                        }
                    } catch (IOException e) {
                        handler.onException(e);
                    }
                    try {
                        Socket socket = socketSink.socket;
                        if (socket != null) {
                            socket.close();
                            return;
                        }
                        return;
                    } catch (IOException e) {
                        handler.onException(e);
                        return;
                    }
                
                }
            case 4:
            
                {
                    // Kind 4 is one frame of list autoscrolling. Each frame scrolls by an amount
                    // derived from the time since the previous frame and then reposts this same
                    // runnable until the ramp has finished or shouldAnimate returns false.
                    ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                    PopupListView targetView = autoScroller.target;
                    ScrollRamp ramp = autoScroller.scroller;
                    if (!autoScroller.animating) {
                        return;
                    }
                    // A pending reset restarts the ramp at the current time, with no stop time and
                    // with deltaTime set to now so the next delta is measured from here.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = now;
                        ramp.stopTime = -1;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5f;
                    }
                    // Autoscroll stops once the ramp-down period after stopTime has passed, or as
                    // soon as shouldAnimate returns false. Clearing animating keeps later posts
                    // from scrolling.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    // A synthetic ACTION_CANCEL (action 3) is sent once to the list so it drops
                    // any touch gesture it was tracking before the scroll moves content under the
                    // finger.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(event);
                        event.recycle();
                    }
                    if (ramp.deltaTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.getValueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.deltaTime;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        // The ramp value v is shaped by -4v²+4v, which peaks at v = 0.5 with a
                        // factor of 1. For example, 16 ms elapsed at v = 0.5 with targetVelocity 2
                        // gives (int)(16 × 1 × 2) = 32 pixels.
                        int delta = (int) (elapsed * ((-4.0f * value * value) + (4.0f * value)) * ramp.targetVelocity);
                        autoScroller.listView.scrollListBy(delta);
                        WeakHashMap cache = ViewHelpers.cache;
                        targetView.postOnAnimation(this);
                        return;
                    }
                    // deltaTime of 0 means the ramp was never started, so the frame fails instead
                    // of computing a delta from time zero.
                    Checks.fail("Cannot compute scroll delta before calling start()");
                    return;
                
                }
            case 5:
            
                {
                    // Kind 5 drives one settling step of the bottom sheet. Clearing posted first
                    // lets continueSettlingTo post this tracker again for the next frame.
                    SettleTracker tracker = (SettleTracker) this.target;
                    tracker.posted = false;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                    DragHelper dragHelper = behavior.Q;
                    // While the drag helper still reports settling, the tracker continues toward
                    // targetState. Otherwise, if P equals 2, F is called with targetState. In any
                    // other case nothing happens.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.continueSettlingTo(tracker.targetState);
                        return;
                    } else if (behavior.P == 2) {
                        behavior.F(tracker.targetState);
                        return;
                    } else {
                        return;
                    }
                
                }
            case 6:
            
                {
                    // Kind 6 starts a realtime connection attempt. canConnect and
                    // setConnectionRunning are done together while holding the client's monitor,
                    // so two concurrent runs cannot both start a connection.
                    RealtimeClient client = (RealtimeClient) this.target;
                    boolean canConnect;
                    synchronized (((RealtimeClient) this.target)) {
                        canConnect = client.canConnect();
                        if (canConnect) {
                            client.setConnectionRunning(true);
                        }
                    }
                    if (canConnect) {
                        BackoffMetadata metadata = client.metadataStore.getBackoffMetadata();
                        client.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // During an active backoff window, the attempt is deferred with retryLater
                        // instead of connecting.
                        if (new Date(currentTimeMillis).before(metadata.backoffEndTime)) {
                            client.retryLater();
                            return;
                        }
                        InstallationsClient installations = (InstallationsClient) client.installations;
                        PendingTask idTask = installations.getIdTask();
                        PendingTask tokenTask = installations.getTokenTask();
                        // The connection continuation runs only after both the id task and the
                        // token task have completed, on the client's executor. A second
                        // continuation then waits for that result.
                        Task task = TaskUtils.whenAllComplete(idTask, tokenTask).h(client.executor, new ConnectContinuation(0, client, idTask, tokenTask));
                        TaskUtils.whenAllComplete(task).g(client.executor, new CompletionContinuation(5, client, task));
                        return;
                    }
                    return;
                
                }
            case 7:
            
                ((PendingUpdate) this.target).receiver.apply();
                return;
            case 8:
            
                ((Refreshable) ((ScheduledCall) this.target).callee).refresh();
                return;
            case 9:
            
                ((DismissibleDialogHost) this.target).dismissListener.onDismiss(null);
                return;
            case 10:
            
                {
                    // Kind 10 advances the drawable one frame and then invalidates it so the new
                    // frame is drawn.
                    FrameDrawable drawable = (FrameDrawable) this.target;
                    drawable.advanceFrame(true);
                    drawable.invalidateSelf();
                    return;
                
                }
            case 11:
            
                {
                    PopupListView listView = (PopupListView) this.target;
                    // Kind 11 drops the hover resolver before refreshing drawable state, so the
                    // recomputed state no longer reflects it.
                    listView.hoverResolver = null;
                    listView.drawableStateChanged();
                    return;
                
                }
            case 12:
            
                {
                    // Kind 12 fades the scrollbar out. State 1 first cancels the running animator,
                    // state 2 goes straight to fading, and any other state returns unchanged.
                    ScrollbarController controller = (ScrollbarController) this.target;
                    ValueAnimator animator = controller.showHideAnimator;
                    int animationState = controller.animationState;
                    if (animationState != 1) {
                        if (animationState != 2) {
                            return;
                        }
                    } else {
                        animator.cancel();
                    }
                    controller.animationState = 3;
                    // The fade starts from the animator's current value, so a partly shown bar
                    // fades from where it is down to 0 over 500 ms, and the state becomes 3.
                    animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                    animator.setDuration(500L);
                    animator.start();
                    return;
                
                }
            case 13:
            
                {
                    // Kind 13 shows an in-app message window over the activity unless another one
                    // is already visible or the activity is finishing or destroyed. In those cases
                    // it only logs.
                    MessageDisplayTask task = (MessageDisplayTask) this.target;
                    MessageDisplay display = task.display;
                    MessageWindowManager manager = display.windowManager;
                    BindingWrapper binding = task.binding;
                    Activity activity = task.activity;
                    BindingWrapper current = manager.currentBinding;
                    if (current == null ? false : current.getRootView().isShown()) {
                        Logging.logDebug("Fiam already active. Cannot show new Fiam.");
                    } else if (activity.isFinishing() || activity.isDestroyed()) {
                        Logging.logDebug("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        DisplayConfig config = binding.getConfig();
                        int width = config.windowWidth;
                        int height = config.windowHeight;
                        int flags = config.windowFlags;
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, 1003, flags, -3);
                        Rect insets = MessageWindowManager.getInsets(activity);
                        // With top gravity (bit value 48), the window is pushed down by the
                        // activity's top inset so it clears the status area.
                        if ((config.windowGravity.intValue() & 48) == 48) {
                            params.y = insets.top;
                        }
                        params.dimAmount = 0.3f;
                        params.gravity = config.windowGravity;
                        params.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(binding.getRootView(), params);
                        Rect shownInsets = MessageWindowManager.getInsets(activity);
                        Logging.logPair("Inset (top, bottom)", shownInsets.top, shownInsets.bottom);
                        Logging.logPair("Inset (left, right)", shownInsets.left, shownInsets.right);
                        if (binding instanceof ModalBinding) {
                            DismissCallback dismissCallback = new DismissCallback(12, binding);
                            SwipeDismissListener listener;
                            // A width of -1 (MATCH_PARENT) uses the plain swipe-dismiss listener.
                            // Narrower windows get the listener that also receives the layout
                            // params, window manager and binding.
                            if (config.windowWidth.intValue() == -1) {
                                ViewGroup rootLayout = ((ModalBinding) binding).rootLayout;
                                listener = new SwipeDismissListener(rootLayout, dismissCallback);
                            } else {
                                ViewGroup rootLayout = ((ModalBinding) binding).rootLayout;
                                listener = new WindowSwipeDismissListener(rootLayout, dismissCallback, params, windowManager, binding);
                            }
                            ((ModalBinding) binding).rootLayout.setOnTouchListener(listener);
                        }
                        // Recording the binding is what makes the already-shown check above block
                        // the next message.
                        manager.currentBinding = binding;
                    }
                    // This block runs even when the window was not added above. The view is made
                    // transparent and moved up by its own measured height, for example to (0,
                    // -200) for a 200 px view, with a 1 ms duration before the listener takes
                    // over.
                    if (binding.getConfig().animate) {
                        MessageAnimator animator = display.animator;
                        Application application = display.application;
                        View view = binding.getRootView();
                        animator.getClass();
                        view.setAlpha(0.0f);
                        view.measure(-2, -2);
                        int offset = view.getMeasuredHeight() * -1;
                        Point point = new Point(0, offset);
                        view.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new ViewAnimationListener(0, view, application));
                    }
                    return;
                
                }
            case 14:
            
                {
                    // Kind 14 acts only when a record is already present on the host.
                    TransitionHost host = (TransitionHost) this.target;
                    if (host.record != null) {
                        if (host.record == null) {
                            StateRecord record = new StateRecord(8, false);
                            Object unset = TransitionHost.UNSET;
                            record.value = unset;
                            record.previous = unset;
                            record.pending = unset;
                            record.listener = null;
                            host.record = record;
                        }
                        host.record.getClass();
                        return;
                    }
                    return;
                
                }
            case 15:
            
                ((FailingTask) this.target).execute();
                throw null;
            case 16:
            
                {
                    // Kind 16 takes the transport scheduled for shutdown and clears both
                    // subchannel fields before shutting it down, so the subchannel no longer
                    // refers to that task or transport.
                    Subchannel subchannel = (Subchannel) ((SwitchTask) this.target).target;
                    ManagedTransport transport = subchannel.shutdownTransport;
                    subchannel.shutdownTask = null;
                    subchannel.shutdownTransport = null;
                    transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                    return;
                
                }
            case 17:
            
                // Kind 17 publishes the pending value of an observable.
                takePending();
                return;
            
            case 18:
            
                ((PendingAction) this.target).perform();
                return;
            case 19:
            
                ((ChannelController) ((ChannelTask) this.target).channel).exitIdleMode();
                return;
            case 20:
            
                {
                    // Kind 20 moves the channel into idle. It runs only while a balancer helper
                    // exists, resets the resolver and balancer, reprocesses the delayed transport
                    // and reports the IDLE state.
                    ChannelController channel = (ChannelController) this.target;
                    if (channel.balancerHelper != null) {
                        channel.shutdownResolverAndBalancer(true);
                        DelayedTransport delayedTransport = channel.delayedTransport;
                        delayedTransport.reprocess(null);
                        channel.channelLogger.log(2, "Entering IDLE state");
                        channel.stateManager.gotoState(ChannelState.IDLE);
                        MapViewContainer aggregator = channel.inUseAggregator;
                        Object[] candidates = {channel.pendingCallsMarker, delayedTransport};
                        aggregator.getClass();
                        // If either the pending-calls marker or the delayed transport is still
                        // marked in use, the channel leaves idle at once. The loop stops at the
                        // first match.
                        for (; i < 2; i++) {
                            Object candidate = candidates[i];
                            if (((Set) aggregator.inUseObjects).contains(candidate)) {
                                channel.exitIdleMode();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                
                }
            
            case 21:
            
                {
                    ChannelController channel = ((BalancerHelper) this.target).channel;
                    // Requires being called from the channel's synchronization context. A name
                    // refresh is only requested once the resolver has started.
                    channel.syncContext.checkInContext();
                    if (channel.resolverStarted) {
                        channel.nameResolver.refresh();
                    }
                    return;
                
                }
            case 22:
            
                ((IdleExitTask) this.target).channel.exitIdleMode();
                return;
            case 23:
            
                {
                    Subchannel subchannel = ((SubchannelTask) this.target).subchannel;
                    CallStatus status = ChannelController.SHUTDOWN_STATUS;
                    // Kind 23 does not shut down directly. It queues a SwitchTask carrying the
                    // shutdown status onto the subchannel's synchronization context.
                    subchannel.syncContext.execute(new SwitchTask(subchannel, status, false, 25));
                    return;
                }
            case 24:
            
                {
                    // Kind 24 doubles a shared backoff value by compare-and-set from the value
                    // saved earlier. For example, 100 becomes 200. If another thread changed it
                    // first, the set fails and nothing is logged.
                    BackoffState state = (BackoffState) this.target;
                    long savedValue = state.savedValue;
                    // If doubling overflows, Math.max keeps the saved value instead of the
                    // negative product.
                    long max = Math.max(2 * savedValue, savedValue);
                    SharedBackoff backoff = (SharedBackoff) state.owner;
                    if (backoff.value.compareAndSet(savedValue, max)) {
                        SharedBackoff.LOG.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(max)});
                    }
                    return;
                
                }
            
            case 25:
            
                // Kind 25 runs the frame handler and lifts the stream limit through scheduleReset.
                scheduleReset();
                return;
            case 26:
            
                {
                    RetryingStream stream = (RetryingStream) this.target;
                    // Kind 26 clears the pending retry reference before asking the policy, so a
                    // new retry can be scheduled whether or not this one proceeds.
                    stream.pendingRetry = null;
                    if (stream.retryPolicy.shouldRetry()) {
                        stream.retry();
                        return;
                    }
                    return;
                
                }
            case 27:
            
                ((CompletionListener) ((CallbackHolder) this.target).callback).onComplete();
                return;
            case 28:
            
                {
                    // Kind 28 passes the task back to its own handler.
                    QueuedTask task = (QueuedTask) this.target;
                    task.handler.handle(task);
                    return;
                
                }
                default:
                
                {
                    // Every unlisted kind lands here. It updates the player only while the
                    // controller is not released, so a late post after release does nothing.
                    PlaybackController controller = (PlaybackController) this.target;
                    if (!controller.released) {
                        controller.player.update();
                        return;
                    }
                    return;
                }
        }
    }
}
