/*
 * Parcelable record of a position, a gap direction, a flag and per-span gap values. writeToParcel
 * fixes the field order that CREATOR must read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new IndexedCreator(3);
    public int mGapDir;
    public boolean mHasUnwantedGapAfter;
    public int[] mGapPerSpan;
    public int mPosition;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.mPosition + ", mGapDir=" + this.mGapDir + ", mHasUnwantedGapAfter=" + this.mHasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.mGapPerSpan) + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mPosition);
        parcel.writeInt(this.mGapDir);
        parcel.writeInt(this.mHasUnwantedGapAfter ? 1 : 0);
        int[] gapPerSpan = this.mGapPerSpan;
        // A null or empty array is written as a single 0, so a reader cannot tell them apart.
        // Otherwise the count precedes writeIntArray, which writes its own length too, so [5, 7]
        // becomes 2, 2, 5, 7.
        if (gapPerSpan != null && gapPerSpan.length > 0) {
            parcel.writeInt(gapPerSpan.length);
            parcel.writeIntArray(this.mGapPerSpan);
            return;
        }
        parcel.writeInt(0);
    }
}
