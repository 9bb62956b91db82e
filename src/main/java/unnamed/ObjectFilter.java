/*
 * A single-method predicate: apply returns true to keep a value and false to reject it.
 */
package unnamed;

/**
 * A test on one value (NullCheckPredicate keeps entries with a key and non-null strings).
 */
public interface ObjectFilter {
    boolean apply(Object value);
}
