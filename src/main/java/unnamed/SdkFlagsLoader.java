/*
 * Performs one of two context lookups when run as a Callable, chosen by kind. Kind 0 reads flags
 * for the app's own package and version code. Any other kind returns the google_sdk_flags shared
 * preferences opened in mode 0, which is Context.MODE_PRIVATE.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.Callable;

public final class SdkFlagsLoader implements Callable {
    public final int kind;
    public final Context context;

    public SdkFlagsLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                PackageFlags flags = null;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // versionCode is passed as its decimal string, so version 42 becomes "42".
                    flags = FlagsReader.readFlags(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable ignored) {
                    // The flags stay null when they cannot be read.
                }
                return flags;
            default:
                return context.getSharedPreferences("google_sdk_flags", 0);
        }
    }
}
