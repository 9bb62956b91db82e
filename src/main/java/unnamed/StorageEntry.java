package unnamed;

/**
 * What a DocumentStorage opens for a Uri.
 */
public interface StorageEntry {
}
