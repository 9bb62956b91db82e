package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

/**
 * Lets one mutation run at a time; a new mutation interrupts the running one
 * unless that one has a higher priority.
 */
public final class MutationQueue {

  /**
   * Holds the mutation that is currently running. It is swapped only through compareAndSet.
   */
  public final AtomicReference pending = new AtomicReference(null);
  public final SuspendMutex lock = new SuspendMutex();

  /**
   * Ensures that only one mutation occurs at a time.
   */
  public static Object runMutation(MutationQueue this_, Function1 transform, ContinuationFrame continuation) {
    // Mutations started here always use Default priority.
    MutationPriority priority = MutationPriority.Default;
    this_.getClass();
    return SharedHelpers.runWithView(
        new CoroutineBlock(
            priority,
            this_,
            transform,
            null,
            5),
        continuation);
  }
  
  /**
   * Place a mutation into the queue, and potentially interrupt the currently running mutation.
   */
  public static final void enqueueMutation(MutationQueue this_, MutationEntry upcomingMutation) {
    AtomicReference atomicDestination = this_.pending;
    while (true) {
      MutationEntry previousMutation = (MutationEntry) atomicDestination.get();
      // Throw CancellationException if the running mutation has a higher priority
      if (previousMutation != null
          && upcomingMutation.priority.compareTo(previousMutation.priority) < 0)
        throw new CancellationException("Current mutation had a higher priority");
      // The slot is claimed before anything is cancelled, so exactly one caller interrupts a given
      // mutation. An equal priority replaces the running one.
      do {
        if (atomicDestination.compareAndSet(previousMutation, upcomingMutation)) {
          if (previousMutation != null)
            previousMutation.job.cancel(new ExtendedEnum("Mutation interrupted", 0));
          return;
        }
      } while (atomicDestination.get() == previousMutation);
    }
  }
}
