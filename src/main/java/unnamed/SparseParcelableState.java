/*
 * Saved view state that carries a SparseArray of Parcelables through a Parcel. writeToParcel
 * writes the size, then the keys as an int array, then the values as a Parcelable array. The
 * Parcel constructor reads these back in the same order and rebuilds the array with append.
 */
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends AbsSavedState {

    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new SavedStateCreator(2);
    public SparseArray values;

    public SparseParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // Reads must follow writeToParcel's order exactly; the size read first sizes the key
        // buffer that readIntArray fills.
        int size = in.readInt();
        int[] keys = new int[size];
        in.readIntArray(keys);
        Parcelable[] parcelables = in.readParcelableArray(loader);
        values = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            values.append(keys[i], parcelables[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // A null array is written as size 0 with empty arrays, so it is restored as an empty
        // SparseArray rather than null.
        int size = values != null ? values.size() : 0;
        out.writeInt(size);

        int[] keys = new int[size];
        Parcelable[] parcelables = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = values.keyAt(i);
            parcelables[i] = (Parcelable) values.valueAt(i);
        }

        out.writeIntArray(keys);
        out.writeParcelableArray(parcelables, flags);
    }

    /**
     * This constructor leaves values null, which writeToParcel handles as size 0.
     */
    public SparseParcelableState(Parcelable superState) {
        super(superState);
    }
}
