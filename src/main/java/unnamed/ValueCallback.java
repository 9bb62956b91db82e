/*
 * Marker interface extending BaseCallback, adding no methods of its own.
 */
package unnamed;

public interface ValueCallback extends BaseCallback {
}
