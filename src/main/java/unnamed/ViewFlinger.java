/*
 * Drives a RecyclerView fling one animation frame at a time. fling starts an OverScroller at 0,0
 * and posts this runnable. Each run reads the scroller's new position, turns the change since the
 * previous frame into a delta, and passes it through a chain of RecyclerView calls that each
 * report the amounts they used in the shared array X0. lastX and lastY carry the previous position
 * between frames. inRun and postponed defer reposts requested during run until its end. run either
 * reposts itself, or sets scroll state 0 when nothing needs a repost.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    public OverScroller scroller;
    public Interpolator interpolator;
    public final RecyclerView recyclerView;
    /**
     * inRun is true only while run is on its main path. A postOnAnimation call made during that
     * time just sets postponed, and run then does one repost at its end.
     */
    public boolean inRun;
    public boolean postponed;
    /**
     * Positions read from the scroller on the previous frame. fling resets them to 0 because the
     * scroller restarts at 0,0.
     */
    public int lastX;
    public int lastY;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The same j1 instance is stored as the interpolator and given to the scroller. fling
        // compares against it by identity.
        ScrollInterpolator defaultInterpolator = RecyclerView.j1;
        this.interpolator = defaultInterpolator;
        this.inRun = false;
        this.postponed = false;
        this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
    }

    public final void postOnAnimation() {
        if (this.inRun) {
            this.postponed = true;
        } else {
            RecyclerView recyclerView = this.recyclerView;
            // Pending callbacks are removed before posting, so repeated calls replace the queued
            // run instead of adding another.
            recyclerView.removeCallbacks(this);
            WeakHashMap<View, ViewAnimator> weakHashMap = ViewAnimations.animatorMap;
            recyclerView.postOnAnimation(this);
        }
    }

    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        // If another interpolator was installed, a fresh OverScroller using j1 is built so the
        // fling runs with j1.
        if (this.interpolator != RecyclerView.j1) {
            ScrollInterpolator defaultInterpolator = RecyclerView.j1;
            this.interpolator = defaultInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
        }
        // Integer.MIN_VALUE and MAX_VALUE bounds keep the scroller from clamping. Positions are
        // offsets from 0, not absolute scroll values.
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postOnAnimation();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        // reusablePair, preScrollPair and postScrollPair are all the same array, X0. Each value
        // read from it is whatever the most recent call wrote there.
        int[] reusablePair = recyclerView.X0;
        // With no T, the fling stops: callbacks are removed, the scroller is aborted, and run
        // returns before inRun or the scroll state are touched.
        if (recyclerView.T == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.postponed = false;
        this.inRun = true;
        recyclerView.l();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // The delta is the move since the last frame; for example, a previous currX of 120 and
            // a current one of 150 gives deltaX 30.
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int unconsumedX = RecyclerView.k(deltaX, recyclerView.q0, recyclerView.s0, recyclerView.getWidth());
            int unconsumedY = RecyclerView.k(deltaY, recyclerView.r0, recyclerView.t0, recyclerView.getHeight());
            int[] preScrollPair = recyclerView.X0;
            // X0 is zeroed before q so that, when q returns true, only the amounts q wrote are
            // subtracted.
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            if (recyclerView.q(unconsumedX, unconsumedY, 1, preScrollPair, (int[]) null)) {
                unconsumedX -= reusablePair[0];
                unconsumedY -= reusablePair[1];
            }
            // Mode 2 is View.OVER_SCROLL_NEVER. In that mode j is skipped here, and so is the edge
            // absorb step below.
            if (!(recyclerView.getOverScrollMode() == 2)) {
                recyclerView.j(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            // When S is set, Y writes the amounts it consumed into X0, and these are taken off the
            // leftover; for example, leftover 30 with 20 consumed leaves 10. Without S, nothing
            // counts as consumed.
            if (recyclerView.S != null) {
                reusablePair[0] = 0;
                reusablePair[1] = 0;
                recyclerView.Y(unconsumedX, unconsumedY, reusablePair);
                consumedX = reusablePair[0];
                consumedY = reusablePair[1];
                recyclerView.T.getClass();
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.V.isEmpty()) {
                recyclerView.invalidate();
            }
            // X0 is zeroed again before r. The remaining distance is the leftover minus what r
            // wrote into it.
            int[] postScrollPair = recyclerView.X0;
            postScrollPair[0] = 0;
            postScrollPair[1] = 0;
            recyclerView.r(consumedX, consumedY, unconsumedX, unconsumedY, (int[]) null, 1, postScrollPair);
            int remainingX = unconsumedX - reusablePair[0];
            int remainingY = unconsumedY - reusablePair[1];
            // s runs only on frames where some distance was actually consumed.
            if (!(consumedX == 0 && consumedY == 0)) {
                recyclerView.s(consumedX, consumedY);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            // A 1 marks an axis that has reached its final position. For example, with finishedX
            // 1, finishedY 0 and remainingY 0, the Y clause holds, so the fling continues. With
            // remainingX 5 and remainingY 3 on two moving axes, neither clause holds, so scrolling
            // ends.
            int finishedX = overScroller.getCurrX() == overScroller.getFinalX() ? 1 : 0;
            int finishedY = overScroller.getCurrY() == overScroller.getFinalY() ? 1 : 0;
            // Done once the scroller finishes or no axis is still moving without leftover distance.
            boolean doneScrolling = overScroller.isFinished()
                    || !((finishedX == 0 && remainingX == 0) || (finishedY == 0 && remainingY == 0));
            recyclerView.T.getClass();
            if (doneScrolling) {
                if (!(recyclerView.getOverScrollMode() == 2)) {
                    // getCurrVelocity gives only a magnitude, so each axis takes its sign from the
                    // leftover distance. For example, remainingX -4 with speed 800 gives velocityX
                    // -800, and a leftover of 0 gives 0.
                    int velocity = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    int velocityY;
                    if (remainingX < 0) {
                        velocityX = -velocity;
                    } else {
                        velocityX = remainingX > 0 ? velocity : 0;
                    }
                    if (remainingY < 0) {
                        velocityY = -velocity;
                    } else {
                        velocityY = remainingY > 0 ? velocity : 0;
                    }
                    // A negative velocityX goes to q0 and a positive one to s0, each as a positive
                    // amount via onAbsorb. This happens only when that object reports isFinished.
                    if (velocityX < 0) {
                        recyclerView.u();
                        if (recyclerView.q0.isFinished()) {
                            recyclerView.q0.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.v();
                        if (recyclerView.s0.isFinished()) {
                            recyclerView.s0.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.w();
                        if (recyclerView.r0.isFinished()) {
                            recyclerView.r0.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.t();
                        if (recyclerView.t0.isFinished()) {
                            recyclerView.t0.onAbsorb(velocityY);
                        }
                    }
                    // The invalidation is posted only when at least one axis handed over a
                    // non-zero velocity.
                    if (!(velocityX == 0 && velocityY == 0)) {
                        WeakHashMap<View, ViewAnimator> weakHashMap = ViewAnimations.animatorMap;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When h1 is set, the prefetch slots in K0 are filled with -1 and its count is
                // cleared once the fling is done.
                if (RecyclerView.h1) {
                    PrefetchRegistry prefetchRegistry = recyclerView.K0;
                    int[] prefetchArray = prefetchRegistry.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            } else {
                // inRun is still true here, so postOnAnimation only sets postponed, and the real
                // repost happens at the end of run. The listener receives the amounts consumed in
                // this frame.
                postOnAnimation();
                ScrollListener scrollListener = recyclerView.J0;
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, consumedX, consumedY);
                }
            }
        }
        recyclerView.T.getClass();
        this.inRun = false;
        // A repost requested during run is made now, and the method returns without ending the
        // scroll. Otherwise the state goes to 0 and d0 is called with 1.
        if (this.postponed) {
            recyclerView.removeCallbacks(this);
            WeakHashMap<View, ViewAnimator> weakHashMap2 = ViewAnimations.animatorMap;
            recyclerView.postOnAnimation(this);
            return;
        }
        recyclerView.setScrollState(0);
        recyclerView.d0(1);
    }
}
