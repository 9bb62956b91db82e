package unnamed;

/**
 * The observer an IteratorSubscription delivers items to.
 */
public abstract class ItemObserver {
}
