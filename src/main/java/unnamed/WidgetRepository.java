/*
 * Holds one View in a final field that is set once at construction.
 */
package unnamed;

import android.view.View;

/** Wraps a view; ViewWrapperFactory builds one from each view it is handed. */
public final class WidgetRepository {
    public final View view;

    public WidgetRepository(View view) {
        this.view = view;
    }
}
