package unnamed;

/** What metadata entries write into (MetadataEntry.apply). */
public final class DataWriter {
}
