/*
 * Extends a Kotlin Sequence with a lookup returning another Sequence for an int index.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface SegmentedSequence extends Sequence {
    Sequence segmentAt(int index);
}
