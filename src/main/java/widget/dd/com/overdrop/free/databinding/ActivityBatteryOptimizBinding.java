/*
 * Inflates or binds activity_battery_optimiz and keeps the root LinearLayout plus the animation
 * view, battery image and continue button as fields. An activity can then read them without
 * repeated findViewById calls. Both inflate forms end in bind, which does the lookups.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import widget.dd.com.overdrop.free.R;

public final class ActivityBatteryOptimizBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView batteryImage;

    @NonNull
    public final Button buttonContinue;

    private ActivityBatteryOptimizBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
            @NonNull ImageView batteryImage, @NonNull Button buttonContinue) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.batteryImage = batteryImage;
        this.buttonContinue = buttonContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatteryOptimizBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryOptimizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the returned view is the layout's own root and not the
        // parent; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_battery_optimiz, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryOptimizBinding bind(@NonNull View rootView) {
        // The cast needs the layout's root to be a LinearLayout; the views are found below
        // rootView by their ids.
        return new ActivityBatteryOptimizBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.animation_view), rootView.findViewById(R.id.battery_image),
                rootView.findViewById(R.id.button_continue));
    }
}
