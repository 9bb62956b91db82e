/*
 * Rebuilds FullSpanItem objects from a Parcel for Android's parcel machinery. Every read follows
 * the write order exactly, so a change on one side must be mirrored on the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator its parcelables share, picked by kind (3: FullSpanItem, the one in the build). */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Read back in the order FullSpanItem.writeToParcel writes.
        FullSpanItem item = new FullSpanItem();
        item.mPosition = parcel.readInt();
        item.mGapDir = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        item.mHasUnwantedGapAfter = parcel.readInt() == 1;
        int spans = parcel.readInt();
        // A count of 0 or less leaves mGapPerSpan unset and reads no array.
        if (spans > 0) {
            item.mGapPerSpan = new int[spans];
            parcel.readIntArray(item.mGapPerSpan);
        }
        return item;
    }

    @Override
    public Object[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
