/*
 * Keeps a list of ObstructionEntry records for views that overlay content. addFriendlyObstruction
 * logs and returns when the view is null or the reason check fails. Otherwise it appends an entry
 * only if none already refers to the same view, so repeated calls for one view keep that view's
 * first purpose.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class FriendlyObstructionRegistry {
    public static final Pattern VALID_REASON_PATTERN = Pattern.compile("");

    public final ArrayList overlays = new ArrayList<>();

    public final void addFriendlyObstruction(View view, ObstructionPurpose obstructionType) {
        if (view == null) {
            ErrorLogger.logError("FriendlyObstruction is null");
        }
        else if (!VALID_REASON_PATTERN.matcher("Ad overlay").matches()) {
            ErrorLogger.logError("FriendlyObstruction has detailed reason " +
                    "that contains characters not in [a-z][A-Z][0-9] or space");
        }
        else {
            ObstructionEntry friendlyObstruction = null;
            Iterator iterator = overlays.iterator();

            while (iterator.hasNext()) {
                ObstructionEntry overlay = (ObstructionEntry) iterator.next();
                // Compares by identity against the view each entry currently references.
                if (overlay.viewRef.get() == view) {
                    friendlyObstruction = overlay;
                    break;
                }
            }

            if (friendlyObstruction == null) {
                overlays.add(new ObstructionEntry(view, obstructionType));
            }
        }
    }
}
