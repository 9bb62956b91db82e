package unnamed;

/**
 * A policy a RetryPolicy is nested under.
 */
public interface ParentPolicy {
}
