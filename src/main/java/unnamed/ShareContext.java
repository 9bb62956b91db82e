/*
 * Wraps the Android Context a share starts in, held in a final field that the constructor sets
 * once.
 */
package unnamed;

import android.content.Context;

/** The context a share from DialogClickHandler starts in. */
public class ShareContext {
    public final Context context;

    public ShareContext(Context context) {
        this.context = context;
    }
}
