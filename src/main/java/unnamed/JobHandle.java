package unnamed;

/** A handle on a job, such as JobCancelSignal. */
public interface JobHandle {
}
