/*
 * Margin layout parameters extended with per-child insets, a CoordinatorLayout behavior and two
 * dodge flags. The constructors mirror the superclass ones, and each starts the extra fields the
 * same way: a new empty insets Rect, behavior null, dodgeEnabled true and isDodging false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The field is final but the Rect is mutable: it is allocated once per params object, so
     * callers update it in place rather than replacing it.
     */
    public final Rect insets;
    public CoordinatorLayout.Behavior behavior;
    public boolean dodgeEnabled;
    public boolean isDodging;

    public ExtendedLayoutParams(final int n, final int n2) {
        super(n, n2);
        this.insets = new Rect();
        this.dodgeEnabled = true;
        this.isDodging = false;
    }

    public ExtendedLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
        this.insets = new Rect();
        this.dodgeEnabled = true;
        this.isDodging = false;
    }

    public ExtendedLayoutParams(final ViewGroup.LayoutParams source) {
        super(source);
        this.insets = new Rect();
        this.dodgeEnabled = true;
        this.isDodging = false;
    }

    public ExtendedLayoutParams(final ViewGroup.MarginLayoutParams source) {
        super(source);
        this.insets = new Rect();
        this.dodgeEnabled = true;
        this.isDodging = false;
    }

    public ExtendedLayoutParams(final ExtendedLayoutParams layoutParams) {
        super((ViewGroup.LayoutParams)layoutParams);
        this.insets = new Rect();
        this.dodgeEnabled = true;
        this.isDodging = false;
    }
}
