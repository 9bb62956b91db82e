/*
 * A single-method function from one untyped value to another; each implementation chooses the
 * actual types.
 */
package unnamed;

/**
 * A step applied to one value (ByteArrayHandler hands byte arrays on to its PayloadHandler).
 */
public interface ByteTransform {
    Object apply(Object value);
}
