/*
 * Registers one boolean config flag under a fixed key, defaulting to false.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
    public static final ConfigFlag debugFlag;

    static {
        debugFlag = ConfigFlag.booleanFlag("gads:safe_browsing:debug", false);
    }
}
