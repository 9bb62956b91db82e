package unnamed;

/** Hash code of a long value, as Long.hashCode gives it. */
public abstract class LongHash {
    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
