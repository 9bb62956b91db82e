/*
 * Holds motion-event state: a queue of pending items, the most recent event and a tracker created
 * with the queue.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayDeque;

public final class MotionEventQueue {

   public final ArrayDeque pending = new ArrayDeque<>();
   public MotionEvent lastEvent;

   public MotionTracker tracker = new MotionTracker();
}
