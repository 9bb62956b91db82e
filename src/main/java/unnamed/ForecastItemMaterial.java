/*
 * An immutable triple of a label, an icon resource and a value text for one strip column.
 */
package unnamed;

/**
 * One column of the forecast strips: a label (day or hour), an icon and a value line.
 */
public final class ForecastItemMaterial {
    public final String label;
    public final int icon;
    public final String value;

    public ForecastItemMaterial(String label, int icon, String value) {
        this.label = label;
        this.icon = icon;
        this.value = value;
    }
}
