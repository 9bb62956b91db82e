/*
 * Binds the activity_intro_location_manual layout, exposing its LinearLayout root and a single
 * SearchPlaceView found by id. inflate creates the tree and bind wraps it; callers take the root
 * from getRoot() to place it.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import widget.dd.com.overdrop.view.SearchPlaceView;

import widget.dd.com.overdrop.free.R;

public final class ActivityIntroLocationManualBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchPlaceView searchPlace;

    private ActivityIntroLocationManualBinding(@NonNull LinearLayout rootView, @NonNull SearchPlaceView searchPlace) {
        this.rootView = rootView;
        this.searchPlace = searchPlace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroLocationManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroLocationManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false and the add happens separately, root here is always the
        // layout's own top view, never parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_intro_location_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroLocationManualBinding bind(@NonNull View rootView) {
        // searchPlace is null if the layout has no search_place id, since nothing checks the
        // lookup. A root that is not a LinearLayout fails the cast.
        return new ActivityIntroLocationManualBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.search_place));
    }
}
