/*
 * Keyed store offering lookup, membership test, a map view and get-or-create through a provider.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface ValueStore {
    boolean contains(Object value);

    Map asMap();

    Object lookup(String key);

    rx5 getOrPut(String key, Function0 provider);
}
