/*
 * A static helper that sets a paint's typeface through WidgetBase.loadFont and then looks up a
 * colour in a map keyed by role.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import java.util.Map;

/**
 * Paint set-up shared by the drawings that keep their colours in a map by role.
 */
public final class ColorResolver {
    /**
     * Private, so the class is only used through its static method.
     */
    private ColorResolver() {
    }

    // Gives the paint just made its font, then returns the colour the next paint needs.
    public static Object setFontAndGetColor(Context context, String font, Paint paint, Map colors, String key) {
        paint.setTypeface(WidgetBase.loadFont(context, font));
        // Returns whatever the map holds under the key; the caller casts it to the colour type it
        // expects.
        return colors.get(key);
    }
}
