package unnamed;

/**
 * ProfileDescriptor's companion: the shared instance its class holds.
 */
public final class ProfileDescriptorCompanion {
}
