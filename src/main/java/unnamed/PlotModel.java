/*
 * An immutable chart point except for its display text, which starts as the value's string form.
 */
package unnamed;

/**
 * One point of an HourlyChart line: its value, the label under it, an icon, and the text shown
 * above the point.
 */
public final class PlotModel {
    public final double value;
    public final String label;
    public final int icon;
    // Set for a point the chart marks out; the widgets pass false.
    public final boolean highlighted;
    public String valueLabel;

    public PlotModel(double value, String label, int icon, boolean highlighted) {
        this.value = value;
        this.label = label;
        this.icon = icon;
        this.highlighted = highlighted;
        // Example: 21.5 gives "21.5" and 20.0 gives "20.0", because String.valueOf keeps the
        // decimal; callers may replace the text.
        this.valueLabel = String.valueOf(value);
    }
}
