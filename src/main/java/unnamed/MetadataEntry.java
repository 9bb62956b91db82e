/*
 * Each metadata kind writes its own fields into the given DataWriter through apply.
 */
package unnamed;

/** An entry of media metadata that can write itself into a DataWriter (Mp4AlternateGroupMetadata). */
public interface MetadataEntry {
    void apply(DataWriter dataWriter);
}
