/*
 * Starts the given intent from the given context. Anything startActivity throws, such as
 * ActivityNotFoundException, reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts the share chooser DialogClickHandler builds. */
public final class ShareLauncher {
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
