/*
 * Holds an ID3 attached-picture frame under the id APIC, with value equality over its MIME type,
 * description, picture type and picture bytes; appendTo hands only the picture bytes and type to a
 * metadata builder.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String description;
    public final String mimeType;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void appendTo(MetadataBuilder builder) {
        builder.applyPicture(this.pictureData, this.pictureType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && ApicFrame.class == obj.getClass()) {
            ApicFrame apicFrame = (ApicFrame) obj;
            // mimeType is compared with equals and so must be non-null, description may be null on
            // either side, and the bytes are compared by content.
            if (this.pictureType == apicFrame.pictureType && this.mimeType.equals(apicFrame.mimeType) && Objects.equals(this.description, apicFrame.description) && Arrays.equals(this.pictureData, apicFrame.pictureData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mimeType.hashCode();
        String description = this.description;
        // A 31-based hash seeded with 17, since 527 = 17 * 31: ((pictureType + 527) * 31 + mime
        // hash) * 31 + description hash (0 when null), times 31, plus the array hash.
        return Arrays.hashCode(this.pictureData) + ((((((this.pictureType + 527) * 31) + hashCode) * 31) + (description != null ? description.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        String mime = this.mimeType;
        String text = this.description;
        // Presizes the builder: 11 and 14 are the lengths of the two literal labels, and
        // String.valueOf turns a null description into the four characters "null".
        StringBuilder sb = new StringBuilder(frameId.length() + 11 + mime.length() + 14 + String.valueOf(text).length());
        FontLoader.appendAll(sb, frameId, ": mimeType=", mime, ", description=");
        sb.append(text);
        return sb.toString();
    }
}
