/*
 * A singleton whose one field gives every caller the same ShareLauncher for the life of the
 * process.
 */
package unnamed;

/** App-wide helpers DialogClickHandler reaches through INSTANCE. */
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    public final ShareLauncher shareLauncher = new ShareLauncher();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private AppGlobals() {
    }
}
