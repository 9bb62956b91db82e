/*
 * A one-method receiver for DispatchEvent values.
 */
package unnamed;

/**
 * Receives dispatch events (CompositeListener forwards them to its first listener).
 */
public interface FirstListener {
    void dispatch(DispatchEvent event);
}
