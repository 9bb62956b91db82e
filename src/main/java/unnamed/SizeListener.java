/*
 * Receives a pair of integer values, x then y, in a single call.
 */
package unnamed;

/** Told of two new values (ListenerNotifier passes x and y). */
public interface SizeListener {
    void onValuesChanged(int x, int y);
}
