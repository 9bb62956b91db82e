/*
 * Stores one int for subclasses and offers a static Base64 decode helper.
 */
package unnamed;

import android.util.Base64;

/** Holds the number its subclass hands it (SdkTwentyOneHolder: 21). */
public abstract class JobInvoker {
    public final int value;

    protected JobInvoker(int value) {
        this.value = value;
    }

    /** Base64 without line breaks; urlSafe takes the URL alphabet without padding (AesDecryptor). */
    public static byte[] decode(String data, boolean urlSafe) {
        // Both paths use NO_WRAP, and the URL-safe path also accepts input without its trailing =
        // padding; malformed input makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(data, urlSafe ? Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP : Base64.NO_WRAP);
    }
}
