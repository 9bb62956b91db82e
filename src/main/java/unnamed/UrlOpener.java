/*
 * Opens a URL string through an ACTION_VIEW intent started from the stored context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
    public final Context context;

    public UrlOpener(final Context context) {
        this.context = context;
    }

    public final void openUrl(final String s) {
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
        }
        catch (final ActivityNotFoundException ex) {
            // When no activity handles the URI, this throws IllegalArgumentException with a
            // message built from the URL and the original exception as cause.
            throw new IllegalArgumentException(TextJoiner.concatWithChar('.', "Can't open ", s), ex);
        }
    }
}
