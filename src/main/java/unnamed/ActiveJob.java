package unnamed;

/** A running job that a JobCancelSignal refers to. */
public final class ActiveJob {
}
