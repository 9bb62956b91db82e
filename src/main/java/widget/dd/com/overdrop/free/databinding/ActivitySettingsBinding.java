/*
 * Wraps the activity_settings layout in a binding with a ToolbarView field and a container field.
 * Both inflate forms end in bind. The container is not a separate child but the LinearLayout root
 * itself.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.view.ToolbarView;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarView toolbar;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ToolbarView toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only provides LayoutParams here. The returned binding always wraps the
        // inflated root.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // The same root object fills both rootView and container, so views added to container go
        // directly under the root. Only toolbar comes from a lookup, and it is null if the layout
        // lacks that id.
        return new ActivitySettingsBinding((LinearLayout) rootView, (LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar));
    }
}
