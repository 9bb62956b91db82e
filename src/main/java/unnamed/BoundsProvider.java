/*
 * Adds two int accessors, x and y, to ValueProvider.
 */
package unnamed;

public interface BoundsProvider extends ValueProvider {
    int y();

    int x();
}
