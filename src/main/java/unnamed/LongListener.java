/*
 * Listener that receives one long timestamp per callback.
 */
package unnamed;

public interface LongListener extends BaseListener {
    void onTimestamp(long timestamp);
}
