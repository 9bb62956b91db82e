/*
 * Pairs a view with its purpose, holding the view weakly so the entry doesn't keep it alive;
 * viewRef.get() returns null once the view is collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** A registered friendly obstruction: its view, held weakly, and its purpose. */
public final class ObstructionEntry {
    public final WeakReference viewRef;
    public final ObstructionPurpose purpose;

    public ObstructionEntry(View view, ObstructionPurpose purpose) {
        this.viewRef = new WeakReference(view);
        this.purpose = purpose;
    }
}
