/*
 * A parcelable holding three strings. It writes name, domain and token as numbered fields 1 to 3
 * inside an object header, and reading is done by the static creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringParcel extends SafeParcelable {
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new ParcelCreator(8);
    public final String domain;
    public final String name;
    public final String token;

    public TripleStringParcel(String name, String domain, String token) {
        super(0);
        this.name = name;
        this.domain = domain;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position is kept so that the call at the end can close the header once all
        // three fields are written.
        int header = ContentLayout.beginObjectHeader(parcel, 20293);
        ContentLayout.writeString(parcel, 1, this.name);
        ContentLayout.writeString(parcel, 2, this.domain);
        // The field numbers do not follow the field declaration order: name is 1, domain is 2 and
        // token is 3.
        ContentLayout.writeString(parcel, 3, this.token);
        ContentLayout.finishObjectHeader(parcel, header);
    }

}
