/*
 * Static helper that returns a fresh Bundle holding exactly one string entry under the given key.
 */
package unnamed;

import android.os.Bundle;

/** Builds the one-entry Bundle an analytics event carries (Supplier's "opened_from"). */
public final class BundleUtil {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
