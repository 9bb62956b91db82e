/*
 * Holds typed references to the views of the activity_city_manager layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind casts the root to FrameLayout and resolves each child by id exactly once. Every field is
 * final, so the binding keeps the views that existed when bind ran. Callers place the tree through
 * getRoot() and reach the children through the public fields.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import widget.dd.com.overdrop.view.SearchPlaceView;
import widget.dd.com.overdrop.view.ToolbarView;

import widget.dd.com.overdrop.free.R;

public final class ActivityCityManagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView gpsIcon;

    @NonNull
    public final TextView gpsLabel;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final NestedScrollView nestedScrollView4;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchPlaceView searchView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Private, so instances come only from bind, which guarantees that every field was looked up
     * under the same root.
     */
    private ActivityCityManagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ad, @NonNull CardView cardView, @NonNull Button confirmButton, @NonNull LinearLayout contentLayout, @NonNull ImageView gpsIcon, @NonNull TextView gpsLabel, @NonNull ImageView locationIcon, @NonNull NestedScrollView nestedScrollView4, @NonNull RecyclerView recyclerView, @NonNull SearchPlaceView searchView, @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull ToolbarView toolbar) {
        this.rootView = rootView;
        this.ad = ad;
        this.cardView = cardView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.gpsIcon = gpsIcon;
        this.gpsLabel = gpsLabel;
        this.locationIcon = locationIcon;
        this.nestedScrollView4 = nestedScrollView4;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams from a container, so whoever adds it later
        // must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCityManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view afterwards means both paths return the
        // inflated root, not parent, which is what bind expects. A non-null parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_city_manager, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCityManagerBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a FrameLayout. Each findViewById
        // searches the whole subtree and returns null for an id the layout lacks. Nothing checks
        // the results, so the layout must contain all thirteen ids for the @NonNull fields to
        // hold.
        return new ActivityCityManagerBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.ad),
                rootView.findViewById(R.id.card_view),
                rootView.findViewById(R.id.confirm_button),
                rootView.findViewById(R.id.content_layout),
                rootView.findViewById(R.id.gps_icon),
                rootView.findViewById(R.id.gps_label),
                rootView.findViewById(R.id.location_icon),
                rootView.findViewById(R.id.nested_scroll_view4),
                rootView.findViewById(R.id.recycler_view),
                rootView.findViewById(R.id.search_view),
                rootView.findViewById(R.id.subtitle_view),
                rootView.findViewById(R.id.title_view),
                rootView.findViewById(R.id.toolbar));
    }
}
