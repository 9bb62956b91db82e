/*
 * Groups three PointF values. The no-argument constructor creates three new points, while the
 * other stores the given references, so changes made through those references show here.
 */
package unnamed;

import android.graphics.PointF;

public final class PointFTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointFTriple() {
        first = new PointF();
        second = new PointF();
        third = new PointF();
    }

    public PointFTriple(
            PointF first,
            PointF second,
            PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public final String toString() {
        // The coordinates are passed in the order third, first, second.
        return String.format("",
                third.x, third.y,
                first.x, first.y,
                second.x, second.y);
    }
}
