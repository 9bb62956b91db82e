/*
 * A read-only int source accessed by index and bounded by size(), for IndexIntIterator to walk.
 */
package unnamed;

/** Ints read by index, which IndexIntIterator walks. */
public interface ListSource {
    int size();

    int get(int index);
}
