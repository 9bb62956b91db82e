/*
 * Reads the default flow concurrency once from a system property: 16 unless set, accepted range 1
 * to Integer.MAX_VALUE.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class ConcurrencyDefaults {
    public static final int DEFAULT_CONCURRENCY;
    
    static {
        DEFAULT_CONCURRENCY = (int)SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
