package unnamed;

/**
 * Thrown by DocumentStorage.toFile for a Uri it can't read.
 */
public class MalformedUriException extends Exception {
}
