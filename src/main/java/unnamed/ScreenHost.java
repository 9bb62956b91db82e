/*
 * Single-method callback invoked when a dialog has been cancelled.
 */
package unnamed;

/**
 * A screen told by a CancelListener that its dialog was cancelled.
 */
public interface ScreenHost {
    void handleCancel();
}
