/*
 * Metadata entry holding slow-motion segments, which the constructor requires to be ordered
 * without overlap; it carries no format or bytes and adds nothing to a metadata builder.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        boolean overlapping = false;
        if (!arrayList.isEmpty()) {
            long j = ((SlowMotionSegment) arrayList.get(0)).end;
            for (int i = 1; i < arrayList.size(); i++) {
                // Each start must be at or after the previous segment's end: [0,100] then
                // [100,200] passes, while [0,100] then [50,150] sets overlapping and stops the
                // scan. Empty and single-segment lists pass.
                if (((SlowMotionSegment) arrayList.get(i)).start >= j) {
                    j = ((SlowMotionSegment) arrayList.get(i)).end;
                } else {
                    overlapping = true;
                    break;
                }
            }
        }
        SharedUtils.checkArgument(!overlapping);
    }

    @Override
    public final MediaFormat wrappedFormat() {
        return null;
    }

    @Override
    public final void populate(MediaMetadataBuilder builder) {
    }

    @Override
    public final byte[] wrappedBytes() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then element-wise list equality.
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
