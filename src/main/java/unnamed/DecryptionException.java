/*
 * Builds its message from a numeric code, or wraps the underlying cipher failure as its cause.
 */
package unnamed;

/** Thrown by AesDecryptor when the data is too short (code 0) or the cipher fails (cause). */
public final class DecryptionException extends Exception {
    public DecryptionException(int code) {
        super("Decryption failed: " + code);
    }

    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
