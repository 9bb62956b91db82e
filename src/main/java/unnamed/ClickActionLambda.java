/*
 * Runs one of several UI or file actions as a Kotlin Function0, picking the branch from the action
 * code fixed at construction. Codes 0 and 1 show dialogs holding a WebView: a bundled
 * privacy-policy page, or library-notice HTML built at call time. Code 2 and any unlisted code
 * open an email chooser to the support address, and code 5 opens the app's notification settings.
 * Codes 3 and 4 return Firebase-sessions data-store files, and code 6 returns whatever
 * MapEngines.createMapEngine builds. The result is Unit for UI actions, a File or engine
 * otherwise, and null when case 0 or 1 gives up.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
    /**
     * Branch selector for invoke: 0 to 6 each have a case, and every other value takes the default
     * branch, which repeats case 2.
     */
    public final int action;
    public final Context context;

    public ClickActionLambda(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit result = null;
        Context context = this.context;
        switch (action) {
            case 0:
                // The layout is inflated with no parent, so the cast below needs its root view to
                // be a LinearLayout.
                View inflate = LayoutInflater.from(context)
                        .inflate(widget.dd.com.overdrop.free.R.layout.privacy_policy_dialog, null, false);
                WebView policy = (WebView) Delay.findChildView(inflate, widget.dd.com.overdrop.free.R.id.policy);
                // A missing policy view skips the dialog, logs the missing resource name and
                // leaves the result null.
                if (policy != null) {
                    LinearLayout layout = (LinearLayout) inflate;
                    policy.loadUrl("file:///android_asset/privacy_policy.html");
                    new DialogBuilder(context).setView(layout)
                            .setPositiveButton(widget.dd.com.overdrop.free.R.string.ok, new DialogClickListener(0))
                            .create().show();
                    result = Unit.INSTANCE;
                } else {
                    ViewErrorLogger.log("Missing required view with ID: "
                            .concat(inflate.getResources().getResourceName(widget.dd.com.overdrop.free.R.id.policy)));
                }
                return result;
            case 1:
                Notices libs = new Notices();
                License retrofitLicense = new License(0);
                libs.addNotice(new Notice("Retrofit2", "http://square.github.io/retrofit/", "Copyright 2013 Square, Inc.", retrofitLicense));
                License moshiLicense = new License(0);
                libs.addNotice(new Notice("Moshi", "https://github.com/square/moshi", "Copyright 2015 Square, Inc.", moshiLicense));
                License glideLicense = new License(1);
                libs.addNotice(new Notice("Glide", "https://bumptech.github.io/glide/", "Copyright (c) 2013 Jordan Sample", glideLicense));
                License lottieLicense = new License(0);
                libs.addNotice(new Notice("Lottie for Android", "https://github.com/airbnb/lottie-android", "Copyright 2018 Airbnb, Inc.", lottieLicense));
                License gifDrawableLicense = new License(1);
                libs.addNotice(new Notice("android-gif-drawable", "https://code.example/android-gif-drawable", "", gifDrawableLicense));
                String title = context.getString(widget.dd.com.overdrop.free.R.string.notices_title);
                String closeText = context.getString(widget.dd.com.overdrop.free.R.string.notices_close);
                String defaultStyle = context.getString(widget.dd.com.overdrop.free.R.string.notices_default_style);
                String html;
                // Any exception while adding to the notice list or building HTML is logged, and
                // invoke returns null with no dialog shown.
                try {
                    libs.noticeList.add(LicenseInfo.licensesDialog);
                    NoticesHtmlBuilder htmlBuilder = new NoticesHtmlBuilder(context);
                    htmlBuilder.notices = libs;
                    htmlBuilder.style = defaultStyle;
                    html = htmlBuilder.build();
                } catch (Exception e) {
                    Messages.logException(e);
                    return result;
                }
                Object builder = LicenseInfo.licensesDialog;
                WebView webView = new WebView(context);
                WebSettings settings = webView.getSettings();
                // Multiple-window support and the NoticesChromeClient set below go together; the
                // chrome client is what handles new-window requests from the notice page.
                settings.setSupportMultipleWindows(true);
                if (SharedHelpers.hasFeature("FORCE_DARK")) {
                    // Masking uiMode with 48 keeps the night-mode bits, and 32 means night mode is
                    // on, so 2 goes to setForceDark then and 0 otherwise; nothing is set when the
                    // FORCE_DARK feature is absent.
                    if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                        ForceDarkHelper.setForceDark(settings, 2);
                    } else {
                        ForceDarkHelper.setForceDark(settings, 0);
                    }
                }
                webView.setWebChromeClient(new NoticesChromeClient(context));
                // A null base URL loads the generated HTML as inline data in UTF-8.
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                DialogBuilder dialogBuilder = new DialogBuilder(context);
                DialogBuilder titledBuilder = dialogBuilder.setTitle(title).setView(webView);
                DialogClickListener closeListener = new DialogClickListener(1);
                // The close text is a String, so it is written straight into the builder's params
                // rather than through a resource-id setter like the one case 0 uses.
                DialogParams dialogParams = titledBuilder.params;
                dialogParams.positiveButtonText = closeText;
                dialogParams.positiveButtonListener = closeListener;
                Dialog dialog = dialogBuilder.create();
                // Both listeners are attached before show() so the first show and the later
                // dismiss are seen.
                dialog.setOnDismissListener(new NoticesDismissListener());
                dialog.setOnShowListener(new EmptyShowListener());
                dialog.show();
                result = Unit.INSTANCE;
                return result;
            case 2:
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                // The recipient comes from the support_email string resource and the chooser title
                // from overdrop_support.
                emailIntent.setData(Uri.parse("mailto: "
                        + context.getString(widget.dd.com.overdrop.free.R.string.support_email)));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Overdrop Support");
                Intent chooser = Intent.createChooser(emailIntent,
                        context.getString(widget.dd.com.overdrop.free.R.string.overdrop_support));
                context.startActivity(chooser);
                return Unit.INSTANCE;
            case 3:
                // Returns the File after SharedCounterFactory.ensureParentDirectory has been
                // called on it; case 4 does the same for the session data file.
                File baseDir = Launcher.resolveFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                SharedCounterFactory.ensureParentDirectory(baseDir);
                return baseDir;
            case 4:
                File baseDir2 = Launcher.resolveFile(context, "firebaseSessions/sessionDataStore.data");
                SharedCounterFactory.ensureParentDirectory(baseDir2);
                return baseDir2;
            case 5:
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // From API 26 the package goes in the platform package extra; older releases get
                // plain app_package and app_uid extras.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else {
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                context.startActivity(intent);                result = Unit.INSTANCE;
                return result;
            case 6:
                return MapEngines.createMapEngine(context);
            default:
                // Same email intent as case 2, reached by any action outside 0 to 6.
                Intent supportIntent = new Intent("android.intent.action.SENDTO");
                supportIntent.setData(Uri.parse("mailto: "
                        + context.getString(widget.dd.com.overdrop.free.R.string.support_email)));
                supportIntent.putExtra("android.intent.extra.SUBJECT", "Overdrop Support");
                Intent supportChooser = Intent.createChooser(supportIntent,
                        context.getString(widget.dd.com.overdrop.free.R.string.overdrop_support));
                context.startActivity(supportChooser);
                return Unit.INSTANCE;
        }
    }
}
