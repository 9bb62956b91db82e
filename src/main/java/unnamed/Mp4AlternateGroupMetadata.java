/*
 * Metadata entry that carries an alternate group number. apply writes nothing, and equality,
 * hashing and text depend on the number alone.
 */
package unnamed;

public final class Mp4AlternateGroupMetadata implements MetadataEntry {
    public final int groupId;

    public Mp4AlternateGroupMetadata(int i) {
        this.groupId = i;
    }

    @Override
    public final void apply(DataWriter dataWriter) {
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroupMetadata)) {
            return false;
        }
        if (this.groupId != ((Mp4AlternateGroupMetadata) obj).groupId) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // The group number itself is the hash, which keeps it consistent with equals.
        return this.groupId;
    }

    @Override
    public final String toString() {
        int id = this.groupId;
        int length = String.valueOf(id).length();
        // Capacity is the digit count plus 19, the prefix length, so group 3 needs 20 chars.
        StringBuilder sb = new StringBuilder(length + 19);
        sb.append("Mp4AlternateGroup: ");
        sb.append(id);
        return sb.toString();
    }
}
