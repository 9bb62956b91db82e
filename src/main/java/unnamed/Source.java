/*
 * Supplies a Handle on each get call; DataProvider wraps whatever it returns.
 */
package unnamed;

/** Gives the handle DataProvider wraps. */
public interface Source {
    Handle get();
}
