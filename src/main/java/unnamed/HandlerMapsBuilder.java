/*
 * Four mutable raw hash maps, filled by callers and then copied by HandlerMaps; the builder itself
 * adds no entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The four handler maps filled before HandlerMaps copies them.
 */
public final class HandlerMapsBuilder {
    public final Map inputHandlers = new HashMap();
    public final Map keyHandlers = new HashMap();
    public final Map outputHandlers = new HashMap();
    public final Map pairHandlers = new HashMap();
}
