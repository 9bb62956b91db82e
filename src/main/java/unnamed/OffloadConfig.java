/*
 * Reads the three flags from OffloadAttributes once into final fields, so later changes to the
 * attributes never alter this config.
 */
package unnamed;

/**
 * The offload configuration OffloadAttributes.buildConfig() makes: its three flags at build time.
 */
public final class OffloadConfig {
    public final boolean formatSupported;
    public final boolean spatialSupported;
    public final boolean gaplessSupported;

    public OffloadConfig(OffloadAttributes attributes) {
        this.formatSupported = attributes.formatSupported;
        this.spatialSupported = attributes.spatialSupported;
        this.gaplessSupported = attributes.gaplessSupported;
    }
}
