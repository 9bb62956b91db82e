/*
 * Holds everything HourlyChart.drawBars needs for one column: the two texts with their own paints,
 * the value with its min–max range, and two colours, shade for the full track and fill for the
 * part up to the value. It does no work itself, and drawBars reads each field directly.
 */
package unnamed;

import android.text.TextPaint;

/**
 * One column of an HourlyChart: the hour above, the value below, and a bar filled to where value
 * sits between min and max.
 */
public final class HourlyBar {
    public final String label;
    public final String valueLabel;
    public final float min;
    public final float max;
    public final float value;
    public final TextPaint labelPaint;
    public final TextPaint valuePaint;
    public final BarFill fill;
    public final BarShade shade;

    public HourlyBar(String label, String valueLabel, float min, float max, float value, TextPaint labelPaint, TextPaint valuePaint, BarFill fill, BarShade shade) {
        this.label = label;
        this.valueLabel = valueLabel;
        this.min = min;
        this.max = max;
        this.value = value;
        this.labelPaint = labelPaint;
        this.valuePaint = valuePaint;
        this.fill = fill;
        this.shade = shade;
    }
}
