/*
 * Collects callbacks that wait for a single ping outcome and delivers that outcome once. Until
 * closed, addCallback queues callbacks in insertion order. The first call to notifyCompleted or
 * notifyFailed closes the tracker, records the clock time or the error, and dispatches every
 * queued callback; later calls to either are ignored. State changes happen under the object's
 * lock, while dispatch runs outside it, and executor failures are logged rather than rethrown.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingTracker {
   public static final Logger logger = Logger.getLogger(PingTracker.class.getName());
   public LinkedHashMap callbacks = new LinkedHashMap<>();
   public ConnectionError cause;
   public boolean closed;
   public final Clock clock;
   public long completionTime;
   public final long timeoutNanos;

   public PingTracker(long timeoutNanos, Clock clock) {
      this.timeoutNanos = timeoutNanos;
      this.clock = clock;
   }

   /**
    * After closing, a late callback runs at once: with the stored error if one was set, otherwise
    * with the completion time.
    */
   public final void addCallback(PingCallback callback) {
      DirectExecutor executor = DirectExecutor.INSTANCE;
      PingCallbackTask task;
      synchronized (this) {
         if (!this.closed) {
            this.callbacks.put(callback, executor);
            return;
         }

         ConnectionError cause = this.cause;
         if (cause != null) {
            task = new PingCallbackTask(callback, cause);
         } else {
            long completionTime = this.completionTime;
            task = new PingCallbackTask(callback, completionTime);
         }
      }

      // Runs outside the lock, so a callback that calls back into this tracker cannot deadlock on
      // it.
      try {
         executor.execute(task);
      } catch (Throwable e) {
         logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
      }
   }

   public final void notifyCompleted() {
      long time;
      LinkedHashMap pending;
      synchronized (this) {
         if (this.closed) {
            return;
         }

         this.closed = true;
         // The completion time is the clock's elapsed nanoseconds at the moment of notification,
         // not when the ping was sent.
         time = this.completionTime = this.clock.elapsedNanos();
         pending = this.callbacks;
         // Taking the map and nulling the field under the lock hands ownership of the pending set
         // to this call alone. The closed flag keeps addCallback from touching the null field.
         this.callbacks = null;
      }

      for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
         Executor executor = (Executor) entry.getValue();
         PingCallback callback = (PingCallback) entry.getKey();
         PingCallbackTask task = new PingCallbackTask(callback, time);
         try {
            executor.execute(task);
         } catch (Throwable e) {
            logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
         }
      }
   }

   public final void notifyFailed(ConnectionError cause) {
      LinkedHashMap pending;
      synchronized (this) {
         if (this.closed) {
            return;
         }

         this.closed = true;
         this.cause = cause;
         pending = this.callbacks;
         this.callbacks = null;
      }

      for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
         PingCallback callback = (PingCallback) entry.getKey();
         Executor executor = (Executor) entry.getValue();
         PingCallbackTask task = new PingCallbackTask(callback, cause);
         try {
            executor.execute(task);
         } catch (Throwable e) {
            logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
         }
      }
   }
}
