/*
 * Single-method listener that receives CompleteEvent objects.
 */
package unnamed;

/**
 * Receives complete events (CompositeListener forwards them to its second listener).
 */
public interface SecondListener {
    void complete(CompleteEvent event);
}
