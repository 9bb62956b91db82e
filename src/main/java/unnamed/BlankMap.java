/*
 * Always empty, because its entry set is the immutable empty set; AbstractMap's put throws
 * UnsupportedOperationException, so nothing can be added.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The shared empty, read-only map. */
public final class BlankMap extends AbstractMap {
    public static final BlankMap INSTANCE = new BlankMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
