/*
 * A two-constant mode enum whose static block maps the keys 0 and 5 to its constants in a local
 * SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverrideMode {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray array = new SparseArray();
        array.put(0, NOT_SET);
        array.put(5, EVENT_OVERRIDE);
    }
}
