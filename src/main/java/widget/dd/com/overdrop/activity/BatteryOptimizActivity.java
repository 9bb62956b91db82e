package widget.dd.com.overdrop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.WindowCompat;

import databinding.ActivityBatteryOptimizBinding;
import utils.ActivityLauncher;
import utils.ViewAnimator;

/**
 * Intro screen for the battery optimization step: the image and the continue button fade in one
 * after the other, and continuing reports success to the caller.
 */
public final class BatteryOptimizActivity extends BaseActivity {
    private ActivityBatteryOptimizBinding binding;

    private final void finishLoading() {
        ActivityBatteryOptimizBinding current = this.binding;
        if (current == null) {
            mf.p_2.x("binding");
            current = null;
        }
        current.animationView.u();
    }

    /**
     * Result -1 is reported only after the battery optimization handling has been started, so a
     * caller that sees success knows the user went through this step.
     */
    private final void continueClicked() {
        ActivityLauncher.INSTANCE.handleBatteryOptimization(this);
        setResult(-1);
        finish();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ActivityBatteryOptimizBinding inflated = ActivityBatteryOptimizBinding.inflate(getLayoutInflater());
        mf.p_2.f(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        ActivityBatteryOptimizBinding clickBinding = null;
        if (inflated == null) {
            mf.p_2.x("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // The result starts as 0, so leaving by back or any path other than continue reports no
        // success.
        setResult(0);
        ActivityBatteryOptimizBinding hiddenImageBinding = this.binding;
        if (hiddenImageBinding == null) {
            mf.p_2.x("binding");
            hiddenImageBinding = null;
        }
        // The image is hidden (4 = INVISIBLE) before its fade starts, so it never shows at full
        // opacity before the animation begins.
        hiddenImageBinding.batteryImage.setVisibility(4);
        ViewAnimator animator = ViewAnimator.INSTANCE;
        ActivityBatteryOptimizBinding imageBinding = this.binding;
        if (imageBinding == null) {
            mf.p_2.x("binding");
            imageBinding = null;
        }
        ImageView imageView = imageBinding.batteryImage;
        mf.p_2.f(imageView, "binding.batteryImage");
        animator.animateAlpha(imageView, 0.0f, 1.0f, 300L, 0, 400L);
        // Runs finishLoading 400 ms after creation, matching the 400 ms start delay of the image
        // fade.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                finishLoading();
            }
        }, 400L);
        ActivityBatteryOptimizBinding hiddenButtonBinding = this.binding;
        if (hiddenButtonBinding == null) {
            mf.p_2.x("binding");
            hiddenButtonBinding = null;
        }
        // The button stays invisible until its own 500 ms fade starts at 800 ms, after the image
        // fade (400 ms to 700 ms) has finished.
        hiddenButtonBinding.buttonContinue.setVisibility(4);
        ActivityBatteryOptimizBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            mf.p_2.x("binding");
            buttonBinding = null;
        }
        Button button = buttonBinding.buttonContinue;
        mf.p_2.f(button, "binding.buttonContinue");
        animator.animateAlpha(button, 0.0f, 1.0f, 500L, 0, 800L);
        ActivityBatteryOptimizBinding current = this.binding;
        if (current == null) {
            mf.p_2.x("binding");
        } else {
            clickBinding = current;
        }
        clickBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                continueClicked();
            }
        });
        // Content is drawn edge to edge behind the system bars; setupSystemBars then styles those
        // bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setupSystemBars(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTheme();
    }
}
