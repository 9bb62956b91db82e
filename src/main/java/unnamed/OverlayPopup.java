package unnamed;

import android.widget.ListView;

/** A popup that can be shown and dismissed. */
public interface OverlayPopup {
    ListView getAnchor();
    void show();
    void dismiss();
    boolean isShowing();
}
