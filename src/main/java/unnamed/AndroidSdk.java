/*
 * Reads Android's API level once, by reflection, when the class loads, so the class still loads
 * where android.os.Build is missing.
 */
package unnamed;

public final class AndroidSdk {
    public static final AndroidSdk INSTANCE = new AndroidSdk();
    public static final Integer SDK_INT;

    static {
        Integer sdkInt = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null);
            sdkInt = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable ignored) {
            sdkInt = null;
        }
        // Null unless a positive Integer was read.
        SDK_INT = (sdkInt != null && sdkInt > 0) ? sdkInt : null;
    }
}
