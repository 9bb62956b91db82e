/*
 * Watches the scroll state of a ListPopup's list. When a touch scroll begins, it runs the popup's
 * pending resize at once instead of leaving it queued on the handler. Scroll position updates are
 * ignored.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup host;

    public PopupScrollListener(ListPopup host) {
        this.host = host;
    }

    @Override
    public final void onScroll(AbsListView view, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int i) {
        ListPopup listPopup = this.host;
        ResizePopupRunnable resizeRunnable = listPopup.resizePopupRunnable;
        PopupWindow popupWindow = listPopup.popup;
        // On touch scroll, apply the pending resize right away unless no input method is needed.
        if (i == 1 && popupWindow.getInputMethodMode() != 2) {
            // With no content view there is nothing to resize, so any posted resize stays queued.
            if (popupWindow.getContentView() == null) {
                return;
            }
            // The posted copy is removed before the direct run, so the resize does not run a
            // second time later.
            listPopup.handler.removeCallbacks(resizeRunnable);
            resizeRunnable.run();
        }
    }
}
