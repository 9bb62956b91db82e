/*
 * Parcelable holding three boolean settings. It is built directly or from a FlagSettings and is
 * written as one object with numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelable extends SafeParcelable {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new IndexedCreator(21);
    public final boolean enabled;
    public final boolean locked;
    public final boolean visible;

    public FlagsParcelable(FlagSettings settings) {
        // The delegated constructor takes its arguments in the order enabled, visible, locked.
        this(settings.enabled, settings.visible, settings.locked);
    }

    public FlagsParcelable(boolean enabled, boolean visible, boolean locked) {
        super(0);
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the object in the parcel; the returned start position is handed to finishObject to
        // close it.
        int start = ContentLayout.beginObject(parcel, 20293);
        // Fields 2, 3 and 4 each get a header of size 4, matching the single int written after it
        // as 1 for true or 0 for false.
        ContentLayout.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ContentLayout.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ContentLayout.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.locked ? 1 : 0);
        ContentLayout.finishObject(parcel, start);
    }
}
