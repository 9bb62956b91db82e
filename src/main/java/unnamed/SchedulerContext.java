/*
 * Holder of the dependencies a work scheduler uses: an executor, a synchronization guard, an event
 * store and two clocks, all set once in the constructor and final. The static logger is named
 * after the WorkScheduler class, so its output appears under that name rather than this class's
 * name.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulerContext {
   public static final Logger logger = Logger.getLogger(WorkScheduler.class.getName());
   public final Executor executor;
   public final SynchronizationGuard guard;
   public final EventStore store;
   public final Clock clock;
   public final Clock uptimeClock;

   public SchedulerContext(Executor executor, SynchronizationGuard runningState, EventStore store, Clock clock, Clock uptimeClock) {
      this.executor = executor;
      this.guard = runningState;
      this.store = store;
      this.clock = clock;
      this.uptimeClock = uptimeClock;
   }
}
