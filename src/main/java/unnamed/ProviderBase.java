package unnamed;

/** The base of provider types (ProviderMarker marks one). */
public interface ProviderBase {
}
