/*
 * Marker interface that adds no members to BaseListener, only a distinct type.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
