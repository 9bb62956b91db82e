/*
 * An ArrayList subclass whose only addition is a constructor that picks the starting capacity.
 */
package unnamed;

import java.util.ArrayList;

/** A list of pending callbacks, made with the given initial capacity (ValueWrapper). */
public final class CallbackList extends ArrayList {
    public CallbackList(int capacity) {
        super(capacity);
    }
}
