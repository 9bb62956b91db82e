/*
 * Wraps the activity_configure layout, whose root is a LinearLayout, in an object with typed
 * fields for its chip group, scroll view, reward banner, title and widget list. The inflate
 * overloads create the tree and pass its root to bind, which looks the children up by id.
 * backgroundLayout is never looked up; it is the root itself.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.view.ChoiceChipGroup;

public final class ActivityConfigureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backgroundLayout;

    @NonNull
    public final ChoiceChipGroup chipGroup;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout rewardBanner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView widgetList;

    private ActivityConfigureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backgroundLayout,
            @NonNull ChoiceChipGroup chipGroup, @NonNull NestedScrollView nestedScrollView,
            @NonNull LinearLayout rewardBanner, @NonNull TextView titleText, @NonNull RecyclerView widgetList) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.chipGroup = chipGroup;
        this.nestedScrollView = nestedScrollView;
        this.rewardBanner = rewardBanner;
        this.titleText = titleText;
        this.widgetList = widgetList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's LayoutParams here. Attaching happens below,
        // so the returned binding always wraps the inflated root.
        View root = inflater.inflate(R.layout.activity_configure, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigureBinding bind(@NonNull View rootView) {
        // rootView is passed twice, as the private root and as backgroundLayout, so both fields
        // refer to one object and changing either one's background or padding changes the other.
        // Both casts throw unless the root is a LinearLayout.
        return new ActivityConfigureBinding((LinearLayout) rootView, (LinearLayout) rootView,
                rootView.findViewById(R.id.chip_group), rootView.findViewById(R.id.nested_scroll_view),
                rootView.findViewById(R.id.reward_banner), rootView.findViewById(R.id.title_text),
                rootView.findViewById(R.id.widget_list));
    }
}
