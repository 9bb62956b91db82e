package unnamed;

/** Shared argument checks. */
public abstract class ModifierUtils {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
