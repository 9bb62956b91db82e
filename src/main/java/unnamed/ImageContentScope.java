/*
 * Marker subtype of ImageScope that declares no members of its own.
 */
package unnamed;

public interface ImageContentScope extends ImageScope {
}
