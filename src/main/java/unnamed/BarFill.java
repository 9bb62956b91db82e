/*
 * An immutable wrapper around one int colour, fixed at construction.
 */
package unnamed;

/**
 * The colour of the filled part of an HourlyChart bar.
 */
public final class BarFill {
    public final int color;

    public BarFill(int color) {
        this.color = color;
    }
}
