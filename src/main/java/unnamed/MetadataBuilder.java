/*
 * Keeps the most recent picture: each applyPicture replaces the bytes and the type together,
 * storing the given array itself rather than a copy.
 */
package unnamed;

/**
 * Collects media metadata from ID3 frames; ApicFrame hands it its picture and picture type.
 */
public final class MetadataBuilder {
    public byte[] pictureData;
    public int pictureType;

    public void applyPicture(byte[] pictureData, int pictureType) {
        this.pictureData = pictureData;
        this.pictureType = pictureType;
    }
}
