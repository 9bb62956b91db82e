package unnamed;

/** The metadata of a ResourceGroup. */
public final class ResourceMeta {
}
