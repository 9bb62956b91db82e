/*
 * Immutable pair of a bound service and the suspendable publisher that owns it.
 */
package unnamed;

public final class ServiceBinding {
    public final BoundService binding;
    public final SuspendablePublisher owner;

    public ServiceBinding(BoundService binding, SuspendablePublisher suspendablePublisher) {
        this.binding = binding;
        this.owner = suspendablePublisher;
    }
}
