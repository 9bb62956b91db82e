/*
 * Mutable holder of two flags plus a width and a height, with no logic.
 */
package unnamed;

public final class ScrollState {
    public boolean active;
    public int width;
    public int height;
    public boolean visible;
}
