/*
 * Copies the attributes' format, spatial and gapless flags into final fields. The reported support
 * stays as it was when built, whatever happens to the attributes afterwards.
 */
package unnamed;

/**
 * The offload support OffloadAttributes.build() reports: its three flags at build time.
 */
public final class OffloadSupport {
    public final boolean formatSupported;
    public final boolean spatialSupported;
    public final boolean gaplessSupported;

    public OffloadSupport(OffloadAttributes attributes) {
        this.formatSupported = attributes.formatSupported;
        this.spatialSupported = attributes.spatialSupported;
        this.gaplessSupported = attributes.gaplessSupported;
    }
}
