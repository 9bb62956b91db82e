/*
 * Parcelable record of two booleans, a name, a version, a byte payload, two string arrays and a
 * timestamp, written as numbered fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends SafeParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new IndexedCreator(17);
    public final byte[] payload;
    public final String name;
    public final String[] stringsA;
    public final String[] stringsB;
    public final boolean active;
    public final boolean flag;
    public final int version;
    public final long timestamp;

    public ParcelablePayload(boolean active, String name, int version, byte[] payload, String[] stringsA, String[] stringsB, boolean flag, long timestamp) {
        super(0);
        this.active = active;
        this.name = name;
        this.version = version;
        this.payload = payload;
        this.stringsA = stringsA;
        this.stringsB = stringsB;
        this.flag = flag;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // The start position returned here is handed to finishObjectHeader at the end to close the
        // header.
        int start = ContentLayout.beginObjectHeader(dest, 20293);
        // Primitive fields get an explicit header whose size matches the bytes written after it: 4
        // for the int-encoded booleans and the version, 8 for the long. Booleans are written as 1
        // or 0.
        ContentLayout.writeHeader(dest, 1, 4);
        dest.writeInt(active ? 1 : 0);
        ContentLayout.writeString(dest, 2, name);
        ContentLayout.writeHeader(dest, 3, 4);
        dest.writeInt(version);
        ContentLayout.writeByteArray(dest, 4, payload);
        ContentLayout.writeStringArray(dest, 5, stringsA);
        ContentLayout.writeStringArray(dest, 6, stringsB);
        ContentLayout.writeHeader(dest, 7, 4);
        dest.writeInt(flag ? 1 : 0);
        ContentLayout.writeHeader(dest, 8, 8);
        dest.writeLong(timestamp);
        ContentLayout.finishObjectHeader(dest, start);
    }
}
