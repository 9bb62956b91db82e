/*
 * Holds the state of one running animation. The current value and a running flag are each wrapped
 * by rga.C, while play time and last frame time are plain fields updated from outside. Calling
 * finish clears the flag and then fires the completion callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimationState {
    public final r25 progress;
    public final Object target;
    public en spec;
    public long lastFrameTime;
    public long playTime;
    public final Function0 onFinished;
    public final r25 running;
    public final l67 animation;
    public final long startTime;

    public AnimationState(Object initialValue, l67 animation, en spec, long playTime, Object target, long startTime, Function0 onFinished) {
        this.animation = animation;
        this.target = target;
        this.startTime = startTime;
        this.onFinished = onFinished;
        this.progress = rga.C(initialValue);
        this.spec = n9b.s(spec);
        this.playTime = playTime;
        // Starts at Long.MIN_VALUE, below any real timestamp.
        this.lastFrameTime = Long.MIN_VALUE;
        this.running = rga.C(true);
    }

    /**
     * The flag is cleared before the callback runs, so the callback already sees running as false.
     */
    public final void finish() {
        running.setValue(false);
        onFinished.invoke();
    }
}
