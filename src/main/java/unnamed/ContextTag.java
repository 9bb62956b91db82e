/*
 * Immutable pair of an Android Context and a name string.
 */
package unnamed;

import android.content.Context;

public final class ContextTag {
    public final Context context;
    public final String name;

    public ContextTag(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
