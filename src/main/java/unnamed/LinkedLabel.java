/*
 * Immutable label with a millisecond time and a parent link, so labels can form chains.
 */
package unnamed;

public final class LinkedLabel {
    public final String label;
    public final LinkedLabel parent;
    public final long timeMillis;

    public LinkedLabel(long timeMillis, String label, LinkedLabel parent) {
        this.timeMillis = timeMillis;
        this.label = label;
        this.parent = parent;
    }
}
