/*
 * Holds no state; both constructors leave the object empty.
 */
package unnamed;

public class EmptyConfig {
    public EmptyConfig() {}

    public EmptyConfig(int kind) {}
}
