/*
 * Maps each animation value converter to a default float. Integer, size, offset and rect
 * converters get 1, plain floats 0.01 and dp-based ones 0.4.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class SpringDefaults {

    public static final Map DEFAULTS;

    static {
        // mapOf builds a read-only map, and a duplicated key would keep only its last value.
        DEFAULTS = MapsKt.mapOf(
                new Pair<>(ContentLayout.intConverter, 1f),
                new Pair<>(ContentLayout.intSizeConverter, 1f),
                new Pair<>(ContentLayout.intOffsetConverter, 1f),
                new Pair<>(ContentLayout.floatConverter, 0.01f),
                new Pair<>(ContentLayout.rectConverter, 1f),
                new Pair<>(ContentLayout.sizeConverter, 1f),
                new Pair<>(ContentLayout.offsetConverter, 1f),
                new Pair<>(ContentLayout.dpConverter, 0.4f),
                new Pair<>(ContentLayout.dpOffsetConverter, 0.4f)
        );
    }
}
