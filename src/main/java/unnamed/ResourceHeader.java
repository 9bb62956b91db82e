package unnamed;

/** The header of a ResourceGroup. */
public final class ResourceHeader {
}
