/*
 * An immutable bundle of one column's texts, icon resource and tint, and the two paints for its
 * upper and lower text; the paints are stored as the given references, not copies.
 */
package unnamed;

import android.text.TextPaint;

/**
 * One hour column of WeatherWidgetDrawer2's forecast row: text above, an icon, text below.
 */
public final class ForecastColumn {
    public final String topText;
    public final String bottomText;
    public final int iconRes;
    public final int iconColor;
    public final TextPaint topPaint;
    public final TextPaint bottomPaint;

    public ForecastColumn(String topText, String bottomText, int iconRes, int iconColor, TextPaint topPaint, TextPaint bottomPaint) {
        this.topText = topText;
        this.bottomText = bottomText;
        this.iconRes = iconRes;
        this.iconColor = iconColor;
        this.topPaint = topPaint;
        this.bottomPaint = bottomPaint;
    }
}
