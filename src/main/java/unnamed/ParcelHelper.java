/*
 * Helpers that binder stubs use on an incoming Parcel: one reads an optional Bundle, the other
 * rejects a parcel that still holds unread bytes.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Reads the binder stubs' arguments (BundleStub). */
public abstract class ParcelHelper {
    /** A bundle written as a presence flag (0 for null) and its contents. */
    public static Object readPayload(Parcel data) {
        // The flag is read first so that later reads stay aligned; a 0 yields null without reading
        // a bundle.
        return data.readInt() == 0 ? null : data.readBundle();
    }

    public static void checkFinished(Parcel data) {
        // dataAvail counts the bytes left after the read position, so anything above 0 means fewer
        // values were read than were written.
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
