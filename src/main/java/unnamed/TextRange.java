/*
 * Immutable label with start and end times in milliseconds. The constructor takes the times first
 * and checks neither their order nor the label for null.
 */
package unnamed;

public final class TextRange {
    public final String label;
    public final long startMillis;
    public final long endMillis;

    public TextRange(long startMillis, long endMillis, String label) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
