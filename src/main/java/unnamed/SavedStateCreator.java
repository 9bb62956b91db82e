/*
 * Parcelable creator that builds a SparseParcelableState from a parcel. The two-argument form
 * passes the given class loader on, and the one-argument form passes null instead. kind is stored
 * but no method reads it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores a saved view state from a parcel; kind 2 is SparseParcelableState's.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SparseParcelableState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SparseParcelableState createFromParcel(Parcel in, ClassLoader loader) {
        return new SparseParcelableState(in, loader);
    }

    @Override
    public SparseParcelableState createFromParcel(Parcel in) {
        return new SparseParcelableState(in, null);
    }

    @Override
    public SparseParcelableState[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        return new SparseParcelableState[size];
    }
}
