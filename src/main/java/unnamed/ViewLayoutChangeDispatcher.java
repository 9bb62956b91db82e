/*
 * Layout-change listener whose kind picks the reaction. Kind 0 posts a p0 task for a
 * CarouselLayoutManager, and kind 1 repositions a showing PopupWindow; both act only when the
 * width or height differs from the old bounds, so a pure move does nothing. Any other kind
 * recomputes whether a b95 layout is compact from its available room and child sizes on every
 * call. It posts x85 tasks when that state flips, or when the width changes while the layout is
 * not compact.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ViewLayoutChangeDispatcher implements View.OnLayoutChangeListener
{
    public final Object target;
    public final int kind;
    
    public ViewLayoutChangeDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        switch (this.kind) {
            default: {
                final b95 owner = (b95)this.target;
                final View container = owner.a;
                // The container's size minus its padding. For example, width 400 with 16 padding
                // on each side gives 368.
                final int availableWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                final int availableHeight = container.getHeight() - container.getPaddingBottom() - container.getPaddingTop();
                final View primary = owner.d;
                // b95.c of the primary view minus its horizontal padding. A null primary
                // contributes no padding.
                final int primaryWidth = b95.c(primary) - ((primary == null) ? 0 : (primary.getPaddingRight() + primary.getPaddingLeft()));
                int primaryHeight;
                if (primary == null) {
                    primaryHeight = 0;
                }
                else {
                    primaryHeight = primary.getHeight();
                    final ViewGroup.LayoutParams layoutParams = primary.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                        // Vertical margins are added only for MarginLayoutParams. For example, 48
                        // high with 8 top and 8 bottom margin gives 64.
                        primaryHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                final int primaryPadding = (primary == null) ? 0 : (primary.getPaddingBottom() + primary.getPaddingTop());
                // Padding is then removed: 64 minus 6 + 6 padding leaves 52.
                final int primaryContentHeight = primaryHeight - primaryPadding;
                final int trailingWidth = b95.c(owner.j);
                // Width needed is the larger of the primary width and the sum of b95.c over
                // owner.l and owner.j.
                final int requiredWidth = Math.max(primaryWidth, b95.c(owner.l) + trailingWidth);
                final View secondary = owner.e;
                int secondaryHeight;
                if (secondary == null) {
                    secondaryHeight = 0;
                }
                else {
                    secondaryHeight = secondary.getHeight();
                    final ViewGroup.LayoutParams layoutParams = secondary.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                        secondaryHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                // compact unless both the width and the height leave room
                final boolean compact = !(availableWidth > requiredWidth && availableHeight > secondaryHeight * 2 + primaryContentHeight);
                // B is written only when it flips, so x85 case 1 is posted once per change, not on
                // every layout.
                if (owner.B != compact) {
                    owner.B = compact;
                    view.post(new x85(owner, 1));
                }
                final boolean widthChanged = right - left != oldRight - oldLeft;
                // Reads the B just updated, so a flip to non-compact together with a width change
                // posts both case 1 and case 2.
                if (!owner.B && widthChanged) {
                    view.post(new x85(owner, 2));
                }
                return;
            }
            case 1: {
                final w85 popupOwner = (w85)this.target;
                final int margin = popupOwner.c0;
                final PopupWindow popup = popupOwner.b0;
                // Repositions only when the size changed and the popup is showing; u() runs before
                // the update.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popup.isShowing()) {
                    popupOwner.u();
                    // For example, owner width 500, popup 200 × 100 and margin 16 give x = 284 and
                    // y = −116. Per PopupWindow.update, −1 for width and height keeps the popup's
                    // current size.
                    popup.update(view, popupOwner.getWidth() - popup.getWidth() - margin, -popup.getHeight() - margin, -1, -1);
                }
                return;
            }
            case 0: {
                final CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager)this.target;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posted rather than run inline, so the carousel work runs later from the
                    // view's message queue instead of inside this callback.
                    view.post(new p0(13, carouselLayoutManager));
                }
                return;
            }
        }
    }
}
