/*
 * Key made of four parts taken from a FieldBundle. Equality and hash both cover all four parts;
 * owner and extra may be null, while primaryKey and tag are called directly.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
    public final PrimaryKey primaryKey;
    public final KeyOwner owner;
    public final KeyTag tag;
    public final KeyExtra extra;

    /**
     * A non-null slot of the wrong type fails its cast with ClassCastException.
     */
    public CompositeKey(FieldBundle bundle) {
        this.primaryKey = (PrimaryKey) bundle.first;
        this.owner = (KeyOwner) bundle.second;
        this.tag = (KeyTag) bundle.third;
        this.extra = (KeyExtra) bundle.fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        return this.primaryKey.equals(compositeKey.primaryKey) && Objects.equals(this.owner, compositeKey.owner) && this.tag.equals(compositeKey.tag) && Objects.equals(this.extra, compositeKey.extra);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, which gives the usual 31-based hash over the four parts in order,
        // with a null part counting as 0.
        int hashCode = this.primaryKey.hashCode() * 961;
        KeyOwner keyOwner = this.owner;
        int withOwner = (hashCode + (keyOwner == null ? 0 : keyOwner.hashCode())) * 31;
        int withTag = this.tag.hashCode() + withOwner;
        KeyExtra keyExtra = this.extra;
        return withTag * 31 + (keyExtra != null ? keyExtra.hashCode() : 0);
    }
}
