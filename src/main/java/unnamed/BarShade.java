/*
 * An immutable wrapper around one int colour, fixed at construction.
 */
package unnamed;

/**
 * The colour of the track behind an HourlyChart bar.
 */
public final class BarShade {
    public final int color;

    public BarShade(int color) {
        this.color = color;
    }
}
