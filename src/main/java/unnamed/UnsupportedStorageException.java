package unnamed;

/**
 * Thrown by DocumentStorage.toFile for a Uri whose storage has no file.
 */
public class UnsupportedStorageException extends Exception {
}
