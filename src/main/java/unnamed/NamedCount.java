/*
 * Mutable holder pairing a name with a count; both fields are public and start as null and 0.
 */
package unnamed;

public final class NamedCount {
    public int count;
    public String name;
}
