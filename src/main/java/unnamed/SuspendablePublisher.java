package unnamed;

/**
 * The owner of a ServiceBinding.
 */
public interface SuspendablePublisher {
}
