/*
 * Holds three offload flags and validates them before building support or config objects: either
 * secondary flag is accepted only when format support is also set.
 */
package unnamed;

/**
 * Offload playback attributes: a primary format-support flag and two secondary flags that only
 * take effect together with format support.
 */
public final class OffloadAttributes {

    public boolean formatSupported;
    public boolean spatialSupported;
    public boolean gaplessSupported;

    public OffloadAttributes(final boolean formatSupported, final boolean spatialSupported, final boolean gaplessSupported) {
        super();
        this.formatSupported = formatSupported;
        this.spatialSupported = spatialSupported;
        this.gaplessSupported = gaplessSupported;
    }

    public OffloadSupport build() {
        // (false, true, false) logs an error and returns null, while (true, false, false) and
        // all-false both build an object.
        if (!this.formatSupported && (this.spatialSupported || this.gaplessSupported)) {
            ErrorLogger.logError("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        }
        return new OffloadSupport(this);
    }

    /**
     * True only when format support and at least one secondary flag are set; (true, false, false)
     * gives false.
     */
    public boolean isOffloadEnabled() {
        if ((this.gaplessSupported || this.spatialSupported) && this.formatSupported)
            return true;

        return false;
    }

    public OffloadConfig buildConfig() {
        if (!this.formatSupported && (this.spatialSupported || this.gaplessSupported)) {
            ErrorLogger.logError("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        }
        return new OffloadConfig(this);
    }

    /**
     * Leaves all three flags false, which passes validation in both build methods.
     */
    public OffloadAttributes() {}
}
