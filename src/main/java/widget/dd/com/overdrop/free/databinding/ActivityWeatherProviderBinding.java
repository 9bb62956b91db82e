/*
 * Binds activity_weather_provider, exposing a back ImageView, a RecyclerView and a title TextView
 * under a LinearLayout root. Both inflate overloads reach bind. bind looks the three children up
 * by id and passes the root a second time as container.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class ActivityWeatherProviderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private ActivityWeatherProviderBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here; it serves only for LayoutParams, and attaching happens
        // afterwards and only when requested.
        View root = inflater.inflate(R.layout.activity_weather_provider, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherProviderBinding bind(@NonNull View rootView) {
        // The root fills both rootView and container, so container is the root itself, not a
        // child. The ids back_button, recycler_view and title_text must exist, or their fields
        // stay null without error.
        return new ActivityWeatherProviderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.back_button), (LinearLayout) rootView,
                rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.title_text));
    }
}
