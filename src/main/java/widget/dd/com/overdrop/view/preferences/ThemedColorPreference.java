/*
 * A ThemedPreference that can show a colour as a filled circle in place of the row icon; its
 * constructors only forward to the superclass.
 */
package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public final class ThemedColorPreference extends ThemedPreference {
    public ThemedColorPreference(Context context) {
        super(context);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    /**
     * Shows the chosen colour as a round swatch in the row's icon place.
     */
    public void setColor(int color) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        // The swatch is 24 dp converted to pixels and rounded, so density 2.625 gives 63 px and
        // density 2.0 gives 48 px. Width and height are equal, which makes the oval a circle, and
        // each call builds a new drawable.
        int size = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        swatch.setSize(size, size);
        setIcon(swatch);
    }
}
