/*
 * Creates, configures and shows a popup for a menu anchored to a view. getPopup builds the popup
 * once and caches it, copying the current menu, anchor, callback, overlap and gravity into it.
 * Later changes to those fields therefore reach only a popup built after the next dismiss. show
 * positions and displays the cached popup, and dismiss drops it and notifies the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import widget.dd.com.overdrop.free.R;

public class PopupMenuHelper {
    public final Context context;
    public final MenuModel menu;
    public View anchor;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * 8388611 is Gravity.START.
     */
    public int gravity = 8388611;
    public boolean overlapAnchor;
    public PresenterCallback adapter;
    public PopupMenuBase popup;
    public PopupWindow.OnDismissListener dismissListener;
    public final HelperDismissListener touchInterceptor = new HelperDismissListener(this);

    public PopupMenuHelper(int defStyleAttr, int defStyleRes, MenuModel menu, Context context, View view, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchor = view;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final PopupMenuBase getPopup() {
        if (this.popup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            PopupMenuBase created;
            // Wide screens get the cascading variant.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                created = new CascadingPopup(this.context, this.anchor, this.defStyleAttr, this.defStyleRes, this.overflowOnly);
            } else {
                created = new StandardPopup(this.defStyleAttr, this.defStyleRes, this.menu, this.context, this.anchor, this.overflowOnly);
            }
            created.addMenu(this.menu);
            // The popup reports its dismissal to touchInterceptor, which wraps this helper.
            created.setOnDismissListener(this.touchInterceptor);
            created.setAnchorView(this.anchor);
            created.setCallback(this.adapter);
            created.setOverlapAnchor(this.overlapAnchor);
            created.setGravity(this.gravity);
            this.popup = created;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        ShowablePopup popup = this.popup;
        // False before the first getPopup and after dismiss, since the popup is null then.
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Clearing the cache makes getPopup build a fresh popup from the current settings next
        // time.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean useOffsets, boolean showTitle) {
        PopupMenuBase popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            int absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, this.anchor.getLayoutDirection());
            // Mask 7 keeps the horizontal gravity; when that is 5 (RIGHT), x is shifted left by
            // the anchor's width.
            if ((absoluteGravity & 7) == 5) {
                x -= this.anchor.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48 dp in pixels; at density 2 this is 48, giving a 96-pixel square epicenter
            // centred on (x, y).
            int halfSize = (int) ((48.0f * this.context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
