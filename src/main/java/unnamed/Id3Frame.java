/*
 * An abstract frame keyed by its id; each concrete frame decides through appendTo how its payload
 * goes into the MetadataBuilder.
 */
package unnamed;

/**
 * An ID3 tag frame named by its four-letter id; it adds what it holds to a MetadataBuilder.
 */
public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    public abstract void appendTo(MetadataBuilder builder);
}
