/*
 * Binds popup_menu, a LinearLayout holding four rows: close, preferences, theme and widgets. Each
 * row is a LinearLayout button with an ImageView icon and a TextView label. bind finds the twelve
 * row views by id and passes the root itself as popupContainer; inflate builds the tree first. All
 * fields are final, so the binding keeps the views present when bind ran.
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
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class PopupMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout closeButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final LinearLayout preferencesButton;

    @NonNull
    public final ImageView preferencesIcon;

    @NonNull
    public final TextView preferencesText;

    @NonNull
    public final LinearLayout popupContainer;

    @NonNull
    public final LinearLayout themeButton;

    @NonNull
    public final ImageView themeIcon;

    @NonNull
    public final TextView themeText;

    @NonNull
    public final LinearLayout widgetsButton;

    @NonNull
    public final ImageView widgetsIcon;

    @NonNull
    public final TextView widgetsText;

    /**
     * Parameters come in groups of three per row, button then icon then text, with popupContainer
     * between the preferences and theme groups. bind must pass them in exactly this order, since
     * many share a type and a shifted argument would still compile but wire the wrong views.
     */
    private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeButton, @NonNull ImageView closeIcon, @NonNull TextView closeText, @NonNull LinearLayout preferencesButton, @NonNull ImageView preferencesIcon, @NonNull TextView preferencesText, @NonNull LinearLayout popupContainer, @NonNull LinearLayout themeButton, @NonNull ImageView themeIcon, @NonNull TextView themeText, @NonNull LinearLayout widgetsButton, @NonNull ImageView widgetsIcon, @NonNull TextView widgetsText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeIcon = closeIcon;
        this.closeText = closeText;
        this.preferencesButton = preferencesButton;
        this.preferencesIcon = preferencesIcon;
        this.preferencesText = preferencesText;
        this.popupContainer = popupContainer;
        this.themeButton = themeButton;
        this.themeIcon = themeIcon;
        this.themeText = themeText;
        this.widgetsButton = widgetsButton;
        this.widgetsIcon = widgetsIcon;
        this.widgetsText = widgetsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the popup's own root; a given parent only
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.popup_menu, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMenuBinding bind(@NonNull View rootView) {
        // popupContainer receives the root itself, placed after the preferences lookups, and is
        // the same object that getRoot() returns. A missing id leaves its field null with no
        // error, and a root that is not a LinearLayout fails the cast.
        return new PopupMenuBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.close_button),
                rootView.findViewById(R.id.close_icon),
                rootView.findViewById(R.id.close_text),
                rootView.findViewById(R.id.preferences_button),
                rootView.findViewById(R.id.preferences_icon),
                rootView.findViewById(R.id.preferences_text),
                (LinearLayout) rootView,
                rootView.findViewById(R.id.theme_button),
                rootView.findViewById(R.id.theme_icon),
                rootView.findViewById(R.id.theme_text),
                rootView.findViewById(R.id.widgets_button),
                rootView.findViewById(R.id.widgets_icon),
                rootView.findViewById(R.id.widgets_text));
    }
}
