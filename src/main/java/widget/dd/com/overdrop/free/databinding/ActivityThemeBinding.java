/*
 * Binds activity_theme, whose ConstraintLayout root holds a ComposeView. bind finds the
 * ComposeView by the composeView id and exposes the root twice, through getRoot() and as
 * constraintLayout. inflate only builds the tree before calling bind.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class ActivityThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, is what bind receives, because attachToRoot is false and
        // the add happens separately. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // rootView and constraintLayout are one object, and the cast throws unless the root is a
        // ConstraintLayout. The composeView id must match the layout exactly; otherwise the field
        // is left null.
        return new ActivityThemeBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.composeView),
                (ConstraintLayout) rootView);
    }
}
