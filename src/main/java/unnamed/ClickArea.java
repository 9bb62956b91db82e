/*
 * Holds a click target: a rectangle plus a mutable label and optional extras. Every constructor
 * funnels into the Rect one.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;

/**
 * A class representing a rectangular area on which a click listener is applied.
 */
public final class ClickArea {
    public final Rect bounds;
    public final Bundle extras;
    public String label;
    /**
     * Starts at -1. No constructor sets it, so callers must assign it afterwards.
     */
    public int order = -1;

    public ClickArea(int left, int top, int right, int bottom, String label, Bundle extras) {
        this(new Rect(left, top, right, bottom), label, extras);
    }

    public ClickArea(Rect bounds, String label, Bundle extras) {
        this.bounds = bounds;
        this.label = label;
        this.extras = extras;
    }

    public ClickArea(RectF bounds, String label, Bundle extras) {
        // The int casts truncate toward zero, so RectF(10.9, 0, 20.7, 5) becomes Rect(10, 0, 20,
        // 5).
        this((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, label, extras);
    }
}
