/*
 * Shows a battery-optimization prompt screen. onCreateContent inflates the view binding, hides the
 * image and the Continue button, and hands both to AnimationUtils.animateAlpha. It also plays the
 * animation view 400 ms later through a posted Runnable. Tapping Continue passes the
 * battery-optimization request to ActivityLauncher and finishes with RESULT_OK. Leaving any other
 * way keeps the RESULT_CANCELED set at creation. Every method reads the shared binding field, so
 * onCreateContent must assign it before anything else touches it.
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Intrinsics;

import utils.ActivityLauncher;
import widget.dd.com.overdrop.free.databinding.ActivityBatteryOptimizBinding;
import widget.dd.com.overdrop.util.AnimationUtils;

public final class BatteryOptimizActivity extends BaseActivity {
    /**
     * Set once in onCreateContent. Each read goes through a check that throws
     * UninitializedPropertyAccessException while the field is still null.
     */
    private ActivityBatteryOptimizBinding binding;

    /**
     * Runs from the Runnable posted in onCreateContent, 400 ms after the content is built, so the
     * binding is already assigned by then.
     */
    private final void finishLoading() {
        ActivityBatteryOptimizBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }
        current.animationView.playAnimation();
    }

    /**
     * Order matters here: the request is launched first, then the result is set to -1 (RESULT_OK)
     * before finish() so the caller receives it.
     */
    private final void continueClicked() {
        ActivityLauncher.INSTANCE.handleBatteryOptimization(this);
        setResult(-1);
        finish();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ActivityBatteryOptimizBinding inflated = ActivityBatteryOptimizBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        ActivityBatteryOptimizBinding clickBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // Defaults the result to 0 (RESULT_CANCELED). Only continueClicked replaces it with
        // RESULT_OK.
        setResult(0);
        ActivityBatteryOptimizBinding hiddenImageBinding = this.binding;
        if (hiddenImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            hiddenImageBinding = null;
        }
        // 4 is View.INVISIBLE: the image keeps its layout space but is not drawn before
        // animateAlpha is applied to it.
        hiddenImageBinding.batteryImage.setVisibility(4);
        AnimationUtils animator = AnimationUtils.INSTANCE;
        ActivityBatteryOptimizBinding imageBinding = this.binding;
        if (imageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            imageBinding = null;
        }
        ImageView imageView = imageBinding.batteryImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.batteryImage");
        animator.animateAlpha(imageView, 0.0f, 1.0f, 300L, 0, 400L);
        // The no-argument Handler posts to the current thread's Looper, which is the main thread
        // during onCreateContent, so finishLoading touches views on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                finishLoading();
            }
        }, 400L);
        ActivityBatteryOptimizBinding hiddenButtonBinding = this.binding;
        if (hiddenButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            hiddenButtonBinding = null;
        }
        // The button is hidden the same way. It gets larger timing values (500 and 800) than the
        // image (300 and 400), so the two reveals are staggered.
        hiddenButtonBinding.buttonContinue.setVisibility(4);
        ActivityBatteryOptimizBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonBinding = null;
        }
        Button button = buttonBinding.buttonContinue;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonContinue");
        animator.animateAlpha(button, 0.0f, 1.0f, 500L, 0, 800L);
        ActivityBatteryOptimizBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            clickBinding = current;
        }
        clickBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                continueClicked();
            }
        });
        // Lets the content draw behind the system bars; setupSystemBars(true) then styles those
        // bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setupSystemBars(true);
    }

    @Override
    protected void onResume() {
        // Re-applies the theme on every resume, so a theme changed elsewhere shows on return to
        // this screen.
        super.onResume();
        refreshTheme();
    }
}
