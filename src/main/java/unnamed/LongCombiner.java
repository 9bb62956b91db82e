/*
 * Combines two long values into a single long estimate.
 */
package unnamed;

public interface LongCombiner {
    long estimate(long first, long second);

}
