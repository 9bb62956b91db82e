package unnamed;

/**
 * Small string helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    // Appends the parts in order (ApicFrame.toString).
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }
}
