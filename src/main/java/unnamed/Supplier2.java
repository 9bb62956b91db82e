/*
 * Single-method interface that returns an untyped Object from get.
 */
package unnamed;

public interface Supplier2 {

    Object get();
}
