/*
 * LayoutHolderBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyLayoutHolder extends LayoutHolderBase {
}
