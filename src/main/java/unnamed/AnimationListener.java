/*
 * Marker interface extending BaseListener with no members of its own.
 */
package unnamed;

public interface AnimationListener extends BaseListener {
}
