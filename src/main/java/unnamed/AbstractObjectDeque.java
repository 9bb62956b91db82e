/*
 * Raw ArrayDeque subclass whose add must be supplied by any concrete subclass.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class AbstractObjectDeque extends ArrayDeque {
    @Override
    public abstract boolean add(Object obj);
}
