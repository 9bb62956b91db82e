package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulerContext {
   public static final Logger logger = Logger.getLogger(WorkScheduler.class.getName());
   public final Executor executor;
   public final RunGuard guard;
   public final GeocoderSource store;
   public final ClockSource clock;
   public final ClockSource uptimeClock;

   public SchedulerContext(Executor executor, RunGuard runningState, GeocoderSource store, ClockSource clock, ClockSource uptimeClock) {
      this.executor = executor;
      this.guard = runningState;
      this.store = store;
      this.clock = clock;
      this.uptimeClock = uptimeClock;
   }
}
