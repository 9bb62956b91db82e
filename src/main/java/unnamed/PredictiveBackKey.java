/*
 * Value key that combines an owner object with a long. equals, hashCode and toString use only
 * these two fields, so equal keys hash alike.
 */
package unnamed;

public final class PredictiveBackKey extends JobInvoker {
    public final Object owner;
    public final long compositeKey;

    public PredictiveBackKey(Object owner, long compositeKey) {
        super(17);
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof PredictiveBackKey)) return false;
        else {
            PredictiveBackKey otherKey = (PredictiveBackKey) other;
            // owner must be non-null, because equals and hashCode call its methods directly.
            if (!owner.equals(otherKey.owner)) return false;
            else return compositeKey == otherKey.compositeKey;
        }
    }

    @Override
    public final int hashCode() {
        int result = owner.hashCode();
        // Standard 31-multiplier mix. For example, an owner hash of 1 and a compositeKey of 5 give
        // 31 + 5 = 36.
        result = 31 * result + Long.hashCode(compositeKey);
        return result;
    }

    @Override
    public final String toString() {
        return "PredictiveBackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }
}
