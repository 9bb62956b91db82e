/*
 * Immutable key made of a type and a name. Two keys are equal when both parts are equal, and the
 * hash is the sum of the two parts' hashes.
 */
package unnamed;

public final class CacheKey2 {
    public final KeyType type;
    public final String name;

    public CacheKey2(KeyType keyType, String str) {
        this.type = keyType;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CacheKey2) {
            CacheKey2 other = (CacheKey2) obj;
            // Comparing hashes first rejects most unequal keys cheaply before the two equals calls
            // run.
            if (hashCode() == other.hashCode() && this.type.equals(other.type) && this.name.equals(other.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + this.name.hashCode();
    }
}
