/*
 * Callbacks to bind a View and react when it is shown or hidden.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleCallbacks {
    void bindView(View view);
    void onShow();
    void onHide();
}
