/*
 * Iterable view over a SourceTable from a start index through a KeyFilter. Each iterator() call
 * returns a new KeyedSequenceIterator, so the sequence can be traversed repeatedly.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedSequence implements SequenceGroup, Iterable, IterableMarker {
    public final int startIndex;
    public final SourceTable source;
    public final KeyFilter filter;
    
    public KeyedSequence(SourceTable table, int startIndex, RuleSet ruleSet, KeyFilter keyFilter) {
        source = table;
        this.startIndex = startIndex;
        filter = keyFilter;
    }
    
    /**
     * Equal only to another KeyedSequence with the same index, the identical table instance and an
     * equal filter.
     */
    @Override
    public boolean equals( Object other) {
        boolean result;
        if (other instanceof KeyedSequence) {
            KeyedSequence s = (KeyedSequence) other;
            if (s.startIndex == startIndex && s.source == source && s.filter.equals(filter)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        
        return result;
    }
    
    /**
     * Example: index 2 gives (62 + table hash) * 31 + filter hash.
     */
    @Override
    public int hashCode() {
        return (((startIndex * 31) + source.hashCode()) * 31) + filter.hashCode();
    }
    
    @Override
    public Iterator iterator() {
        KeyFilter cond = filter;
        
        return new KeyedSequenceIterator(source, startIndex, (RuleSet) null, cond);
    }
}
