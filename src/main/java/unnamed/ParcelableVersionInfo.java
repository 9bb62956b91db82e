/*
 * Carries five text fields, an int flags value and a version string, and serializes them into a
 * Parcel as fields numbered 1 to 7 inside a block opened by beginHeader and closed by
 * finishHeader. CREATOR is the static factory the Parcelable convention looks up to rebuild
 * instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersionInfo extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableVersionInfo> CREATOR = new IndexedCreator(0);
    public final String name;
    public final String summary;
    public final String author;
    public final String url;
    public final String description;
    public int flags;
    public final String version;

    public ParcelableVersionInfo(String name, String summary, String author, String url, String description) {
        super(0);
        this.name = name;
        this.summary = summary;
        this.author = author;
        this.url = url;
        this.description = description;
        // Leaves flags at 0 and sets version to a fixed literal instead of taking it as an
        // argument.
        this.version = "22.0.1";
    }

    public ParcelableVersionInfo(String name, String summary, String author, String url, String description, int flags, String version) {
        super(0);
        this.name = name;
        this.summary = summary;
        this.author = author;
        this.url = url;
        this.description = description;
        this.flags = flags;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // start marks where the block begins and must be handed to finishHeader after the last
        // field.
        int start = ContentLayout.beginHeader(dest, 20293);
        ContentLayout.writeString(dest, 1, this.name);
        ContentLayout.writeString(dest, 2, this.summary);
        ContentLayout.writeString(dest, 3, this.author);
        ContentLayout.writeString(dest, 4, this.url);
        ContentLayout.writeString(dest, 5, this.description);
        int flagsValue = this.flags;
        // Unlike the strings, flags gets an explicit header for field 6 then a raw writeInt; the
        // method's own flags parameter is not written.
        ContentLayout.writeFieldHeader(dest, 6, 4);
        dest.writeInt(flagsValue);
        ContentLayout.writeString(dest, 7, this.version);
        ContentLayout.finishHeader(dest, start);
    }
}
