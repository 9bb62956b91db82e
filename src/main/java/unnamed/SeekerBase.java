/*
 * Immutable holder of the settings a seeker shares: a converter, a scanner, five long values and a
 * count. All are fixed by the protected constructor, so only subclasses create one. The class
 * reads none of them itself, and their meaning is left to the subclasses that pass them in.
 */
package unnamed;

/** A seeker over a media stream: it keeps the converter, scanner, bounds and count its subclass hands it. */
public abstract class SeekerBase {
    public final PositionConverter converter;
    public final TimestampScanner scanner;
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final int count;

    protected SeekerBase(PositionConverter converter, TimestampScanner scanner, long first, long second, long third, long fourth, long fifth, int count) {
        this.converter = converter;
        this.scanner = scanner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.count = count;
    }
}
