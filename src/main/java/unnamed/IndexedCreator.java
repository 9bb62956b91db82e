package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator its parcelables share, picked by kind (3: FullSpanItem). */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3:
                // Read back in the order FullSpanItem.writeToParcel writes.
                FullSpanItem item = new FullSpanItem();
                item.mPosition = parcel.readInt();
                item.mGapDir = parcel.readInt();
                item.mHasUnwantedGapAfter = parcel.readInt() == 1;
                int spans = parcel.readInt();
                if (spans > 0) {
                    item.mGapPerSpan = new int[spans];
                    parcel.readIntArray(item.mGapPerSpan);
                }
                return item;
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new FullSpanItem[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
