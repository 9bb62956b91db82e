/*
 * Shows a splash layout, runs a license check and then opens either the intro or the weather
 * screen. LicenseChecker.check receives both a listener object and a lambda, and each leads into
 * handleLicenseResult. An allowed result posts the launch directly. A refused result registers the
 * activity with the billing manager and connects, so the launch is left to the billing callback
 * scheduleRecheck. The free-edition flag is set from the same result, and the billing listener is
 * removed again in onStop.
 */
package widget.dd.com.overdrop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import widget.dd.com.overdrop.theme.themes.Theme;
import helpers.Edition;
import javax.inject.Inject;
import widget.dd.com.overdrop.free.databinding.ActivitySplashBinding;
import settings.AppSettings;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.billing.BillingManager;
import licensing.LicenseChecker;

public final class SplashScreenActivity extends BaseActivity implements BillingManager.BillingListener {
    private ActivitySplashBinding binding;
    @Inject
    public BillingManager billingManager;
    /**
     * Both callbacks forward through dispatchLicenseResult to handleLicenseResult, passing true
     * for allowed and false for not allowed.
     */
    private final LicenseChecker.LicenseResultListener licenseResultHandler = new LicenseChecker.LicenseResultListener() {
        @Override // zg.LicenseChecker.LicenseResultListener
        public void onAllowed() {
            Log.d("Licensing", "Allowed");
            SplashScreenActivity.dispatchLicenseResult(SplashScreenActivity.this, true);
        }

        @Override // zg.LicenseChecker.LicenseResultListener
        public void onNotAllowed() {
            SplashScreenActivity.dispatchLicenseResult(SplashScreenActivity.this, false);
            Log.d("Licensing", "Not allowed");
        }
    };

    public static final void dispatchLicenseResult(SplashScreenActivity splashScreenActivity, boolean z) {
        splashScreenActivity.handleLicenseResult(z);
    }

    public final BillingManager getBillingManager() {
        return this.billingManager;
    }

    @Override // widget.dd.com.overdrop.activity.BaseActivity
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        ActivitySplashBinding inflated = ActivitySplashBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The check starts only after the binding and content view are in place.
        LicenseChecker.check(this, this.licenseResultHandler, z -> applyLicenseResult(this, z));
        // The icon is chosen from Edition.isFree() as it stands now, which can be before
        // handleLicenseResult has updated the flag.
        this.binding.icon.setImageResource(Edition.isFree() ? R.drawable.splash_icon_free : R.drawable.splash_icon_pro);
    }

    @Override // zg.BillingManager.BillingListener
    public void scheduleRecheck(boolean z) {
        // The boolean is ignored. Every call posts launchNextScreen on the main looper 100 ms
        // later, so the switch to the next activity runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> launchNextScreen(this), 100L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onScreenResumed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops billing updates once the activity is no longer visible; this matches the
        // addListener made when the license was refused.
        getBillingManager().removeListener(this);
    }

    @Override // widget.dd.com.overdrop.activity.BaseActivity
    public void setTheme(Theme theme) {
        super.setTheme(theme);
        this.binding.container.setBackgroundResource(theme.getBackgroundResource());
        this.binding.title.setTextColor(ContextCompat.getColor(this, theme.getTextColorResource()));
    }

    private final void handleLicenseResult(boolean z) {
        if (!z) {
            // Without a valid license, fall back to the billing state.
            getBillingManager().addListener(this);
            getBillingManager().connect();
        } else {
            scheduleRecheck(z);
        }
        // The free flag is the inverse of the result, so allowed writes false and refused writes
        // true. It is written after the launch has only been posted, not run.
        Edition.setFree(!z);
    }

    private static final void applyLicenseResult(SplashScreenActivity splashScreenActivity, boolean z) {
        splashScreenActivity.handleLicenseResult(z);
    }

    private static final void launchNextScreen(SplashScreenActivity splashScreenActivity) {
        // Reads the intro flag from the shared AppSettings instance at launch time. Either branch
        // starts one activity and finishes the splash, so Back does not return to it.
        if (AppSettings.Companion.getInstance().shouldShowIntro()) {
            splashScreenActivity.openIntro();
        } else {
            splashScreenActivity.openWeather();
        }
    }

    private final void openIntro() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    private final void openWeather() {
        startActivity(new Intent(this, WeatherActivity.class));
        finish();
    }
}
