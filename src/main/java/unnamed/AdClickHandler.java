/*
 * A single no-argument method, run when an ad click is handled.
 */
package unnamed;

/** Handles an ad click that AdClickListenerStub receives over the binder. */
public interface AdClickHandler {
    void handleAdClick();
}
