/*
 * Orders TaggedValue pairs by rules that depend on their kind. Two values must share a tag, and
 * for a non-zero tag a switch picks the rule. It compares booleans, longs, doubles, unsigned byte
 * sequences, lists element by element through this same comparator, or maps by identity. A
 * ValueException raised inside that switch ends in an AssertionError, and unequal tags are handed
 * to ComparisonErrors.mismatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ValueComparator implements Comparator {
    /**
     * Read only by the boolean and map branches, which throw IllegalArgumentException when it is
     * false.
     */
    public final boolean ascending;

    public ValueComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object var1, Object var2) {
        int[] seeds = {};
        int index = 0;
        int seed0 = seeds[0];
        int lowBit = 2 & 1;
        int seed1 = seeds[1];
        int seed2 = seeds[2];
        int seed3 = seeds[3];
        int seed4 = seeds[4];
        int midBits = 7 & 5;
        int seed5 = seeds[5];
        int seed6 = seeds[6];
        int seed7 = seeds[7];
        int mixed = IntMixer.mix(seed1 & ~seed0 | seed2, seed0 & seed3 | seed4, seed5, seed6);
        int reduced = seed7 % 496612959;
        TaggedValue left = (TaggedValue) var1;
        TaggedValue right = (TaggedValue) var2;
        int tag = left.tag;
        // Only values with equal tags are compared; different tags go to ComparisonErrors.mismatch
        // at the end.
        if (tag == right.tag) {
            // The switch selector is the tag shifted by an offset mixed from the seed table.
            int offset = reduced ^ mixed;
            ValueException error;
            if (tag != 0) {
                int selector = tag + offset;
                boolean ascending = this.ascending;
                try {
                    if (false) {
                        throw (ValueException) null;
                    }
                    switch (selector) {
                        // Booleans require ascending; false sorts before true, so true against
                        // false gives 1.
                        case 1:
                            if (!ascending) {
                                throw new IllegalArgumentException();
                            }
                            if (left.booleanValue() != right.booleanValue()) {
                                return left.booleanValue() ? 1 : -1;
                            }
                            return 0;
                        case 2:
                            // Longs compare as signed values through Long.compare.
                            return Long.compare(left.longValue(), right.longValue());
                        case 3:
                            {
                                // Bytes are compared unsigned, position by position, so 0xFF ranks
                                // above 0x01. When either sequence runs out the lengths decide, so
                                // [1, 2] against [1, 2, 3] gives -1. Both counters start at 0;
                                // index is the variable set at the top of the method.
                                ByteSequence leftBytes = left.bytesValue();
                                ByteSequence rightBytes = right.bytesValue();
                                int otherIndex = 0;
                                int compare;
                                while (true) {
                                    int length = leftBytes.bytes.length;
                                    if (index >= length || otherIndex >= rightBytes.bytes.length) {
                                        compare = Integer.compare(length, rightBytes.bytes.length);
                                        return compare;
                                    }
                                    compare = Integer.compare(ByteSequence.toUnsigned(leftBytes.byteAt(index)), ByteSequence.toUnsigned(rightBytes.byteAt(otherIndex)));
                                    if (compare != 0) {
                                        break;
                                    }
                                    index++;
                                    otherIndex++;
                                }
                                return compare;
                            }
                        case 4:
                            {
                                // Lists are compared element by element with this comparator, so
                                // nested values follow the same rules. The first non-zero result
                                // wins, and a list that is a prefix of the other sorts first: [1]
                                // against [1, 2] gives -1. Both lists are cast to ArrayList, so
                                // another List type throws ClassCastException.
                                List leftList = left.listValue();
                                List rightList = right.listValue();
                                Iterator leftIterator = ((ArrayList) leftList).iterator();
                                Iterator rightIterator = ((ArrayList) rightList).iterator();
                                int compare;
                                do {
                                    if (!leftIterator.hasNext()) {
                                        if (rightIterator.hasNext()) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                    if (!rightIterator.hasNext()) {
                                        return 1;
                                    }
                                    compare = compare(leftIterator.next(), rightIterator.next());
                                } while (compare == 0);
                                return compare;
                            }
                        case 5:
                            if (!ascending) {
                                throw new IllegalArgumentException();
                            }
                            // Maps are compared by reference: the same instance gives 0, and any
                            // other pair breaks out to return 1.
                            if (left.mapValue() != right.mapValue()) {
                                break;
                            }
                            return 0;
                        case 6:
                            // Double.compare treats NaN as equal to itself and above every other
                            // value, and orders -0.0 before 0.0.
                            return Double.compare(left.doubleValue(), right.doubleValue());
                        // Any other selector counts as equal.
                        default:
                            return 0;
                    }
                    return 1;
                } catch (ValueException e) {
                    error = e;
                }
            } else {
                try {
                    if (false) {
                        throw (ValueException) null;
                    }
                    throw null;
                } catch (ValueException e) {
                    error = e;
                }
            }
            // A ValueException caught from either branch is rethrown inside an AssertionError.
            throw new AssertionError(Messages.format(""), error);
        }
        // If mismatch returns, mismatched tags count as equal.
        ComparisonErrors.mismatch();
        return 0;
    }

}
