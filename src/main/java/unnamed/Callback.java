/*
 * Its only method has a default no-op body, so implementers override it only when they need to
 * react.
 */
package unnamed;

/** A back-press callback (BackCallbackDispatcher kind 2); by default it does nothing. */
public interface Callback {
    default void onBack() {
    }
}
