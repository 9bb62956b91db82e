/*
 * Single-method callback that tests an int value and returns a boolean.
 */
package unnamed;

public interface FlagChecker {
    boolean check(int value);
}
