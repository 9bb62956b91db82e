/*
 * Gives typed access to widgets_preview: a back ImageView, a NestedScrollView, a RecyclerView and
 * a title TextView under a LinearLayout root. Both inflate forms lead to bind, which resolves the
 * four children by id. bind supplies the root again as container, so container and getRoot() are
 * one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class WidgetsPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView widgetsTitle;

    /**
     * Parameter order is root, back button, container, scroll view, recycler and title. bind's
     * argument list must stay in step with it, since several types repeat.
     */
    private WidgetsPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull LinearLayout container, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerView, @NonNull TextView widgetsTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.widgetsTitle = widgetsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetsPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root pointing at the layout's own top view; parent, when given,
        // only supplies LayoutParams until addView runs below.
        View root = inflater.inflate(R.layout.widgets_preview, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetsPreviewBinding bind(@NonNull View rootView) {
        // The casts throw unless the root is a LinearLayout. Ids absent from the layout leave
        // their fields null without error.
        return new WidgetsPreviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.back_button),
                (LinearLayout) rootView, rootView.findViewById(R.id.nested_scroll_view),
                rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.widgets_title));
    }
}
