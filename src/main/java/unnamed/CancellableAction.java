/*
 * A single-method interface for anything that can be cancelled on request.
 */
package unnamed;

/**
 * Something a CancelListener cancels when its dialog is cancelled.
 */
public interface CancellableAction {
    void cancel();
}
