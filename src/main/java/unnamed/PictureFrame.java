/*
 * Immutable picture metadata entry. fromReader decodes its fields from a DataReader in a fixed
 * order, with each string preceded by its length and the image bytes by their size. writeTo
 * forwards only the image bytes and picture type, so mime type, description and dimensions are not
 * written by it. equals and hashCode treat the image bytes by content, not by array identity.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Represents a picture frame
 */
public final class PictureFrame implements MetadataEntry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    /**
     * The read order must match the source layout exactly, since each readInt consumes the next
     * value: type, mime length, mime, description length, description, width, height, color depth,
     * color count, data size, data.
     */
    public static PictureFrame fromReader(DataReader reader) {
        int pictureType = reader.readInt();
        
        int mimeTypeLength = reader.readInt();
        
        // Mime type is read as ASCII and passed through TextUtil.normalize; the description is
        // read as UTF-8 and kept as is.
        String mimeType = TextUtil.normalize(reader.readString(mimeTypeLength, StandardCharsets.US_ASCII));
        
        int descriptionLength = reader.readInt();
        
        String description = reader.readString(descriptionLength, StandardCharsets.UTF_8);
        
        int width = reader.readInt();
        
        int height = reader.readInt();
        
        int colorDepth = reader.readInt();
        
        int colorCount = reader.readInt();
        
        int pictureSize = reader.readInt();
        
        byte[] pictureData = readPictureData(reader, pictureSize);
        
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }
    
    /**
     * Copies size bytes through a chunk of at most 8192 bytes, so the chunk stays small even for a
     * huge declared size; for size 20000 the loop reads 8192, 8192, then 3616. Size 0 skips the
     * loop and yields an empty array, and a negative size is rejected.
     */
    private static byte[] readPictureData(DataReader reader, int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Invalid picture size: " + size);
        }
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            reader.readBytes(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }
    
    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }
    
    @Override
    public void writeTo(DataWriter writer) {
        writer.setPicture(this.pictureData, this.pictureType);
    }
    
    @Override
    public boolean equals(Object o) {
        // Equality needs an object of exactly this class and compares pictureData element by
        // element.
        if (this != o) {
            if (o != null) {
                Class aClass = o.getClass();
                if (PictureFrame.class == aClass) {
                    PictureFrame pictureFrame = (PictureFrame) o;
                    if (this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.pictureData, pictureFrame.pictureData)) {
                        return true;
                    }
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
    
    @Override
    public int hashCode() {
        // 31-multiplier hash seeded with 17 (17 * 31 = 527), folding in every field that equals
        // compares, in the same order.
        int result = (this.pictureType + 527) * 31;
        result = (this.mimeType.hashCode() + result) * 31;
        result = (((((this.description.hashCode() + result) * 31
                + this.width) * 31
                + this.height) * 31
                + this.colorDepth) * 31
                + this.colorCount) * 31;
        return Arrays.hashCode(this.pictureData) + result;
    }
    
    @Override
    public String toString() {
        String mimeType = this.mimeType;
        int length = String.valueOf(mimeType).length();
        String description = this.description;
        StringBuilder builder = new StringBuilder(description.length() + (length + 32));
        builder.append("Picture: mimeType=").append(mimeType);
        builder.append(", description=").append(description);
        return builder.toString();
    }
}
