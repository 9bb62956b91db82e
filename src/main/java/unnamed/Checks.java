package unnamed;

/** Argument checks. */
public abstract class Checks {
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
