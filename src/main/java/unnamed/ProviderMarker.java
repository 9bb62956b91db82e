/*
 * A marker interface that extends ProviderBase and adds no members.
 */
package unnamed;

public interface ProviderMarker extends ProviderBase {
}
