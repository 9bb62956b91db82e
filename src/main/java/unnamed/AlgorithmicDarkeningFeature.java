/*
 * Reports whether algorithmic darkening is supported. The framework check needs API 33. The
 * WebView check starts from the base result and, below API 29, also requires a recent enough
 * installed WebView package.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends WebViewFeature {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        PackageInfo info;
        boolean supported = super.isSupportedByWebView();
        if (supported) {
            int sdk = Build.VERSION.SDK_INT;
            // From API 29 up, the base result is returned unchanged.
            if (sdk < 29) {
                int loaderState = WebViewPackages.state;
                // API 26 and up read the current WebView package directly; older releases go
                // through WebViewPackages, where reflection failures are ignored and leave info
                // null.
                if (sdk >= 26) {
                    info = Api26Helper.getCurrentWebViewPackage();
                } else {
                    info = null;
                    try {
                        info = WebViewPackages.loadCurrentPackage();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
                    }
                }
                // Without package info the version can't be checked, so support is denied.
                if (info == null) {
                    return false;
                }
                // older WebView builds need at least major version 105
                Matcher matcher = this.versionPattern.matcher(info.versionName);
                return matcher.find() && Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) >= 105;
            }
        }
        return supported;
    }
}
