/*
 * Shared static set of catalog names, built once at class initialization.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureSet {
    public static final HashSet features = new HashSet(Arrays.asList(FeatureCatalog.instance.names()));
}
