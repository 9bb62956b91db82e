/*
 * Gives typed access to activity_weather: a banner frame, a ComposeView named changelog, a loading
 * LottieAnimationView, a RecyclerView and a SwipeRefreshLayout under a FrameLayout root. inflate
 * builds the tree and bind resolves the children by id once. weatherBackground is not a separate
 * view but the root, so background changes made through it apply to the whole layout.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import widget.dd.com.overdrop.free.R;

public final class ActivityWeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ComposeView changelog;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout weatherBackground;

    private ActivityWeatherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout banner, @NonNull ComposeView changelog, @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout weatherBackground) {
        this.rootView = rootView;
        this.banner = banner;
        this.changelog = changelog;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.weatherBackground = weatherBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and addView runs below, so the binding always wraps the
        // inflated root. With a null parent and attachToParent true, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherBinding bind(@NonNull View rootView) {
        // The root is cast to FrameLayout twice, first as rootView and again as the last argument,
        // weatherBackground. A root of another type throws ClassCastException. Argument order must
        // match the constructor, because the types alone don't tell banner from the root.
        return new ActivityWeatherBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.changelog),
                rootView.findViewById(R.id.loading_animation),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.swipe_refresh_layout),
                (FrameLayout) rootView);
    }
}
