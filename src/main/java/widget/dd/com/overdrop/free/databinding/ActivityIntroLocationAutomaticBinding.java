/*
 * Gives typed access to the activity_intro_location_automatic layout. Under its LinearLayout root
 * are address and description texts, a LottieAnimationView, and cancel, continue and pick-manually
 * buttons. inflate builds the tree and defers to bind, which resolves each child once by id and
 * stores it in a final field, so later reads need no lookups.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import widget.dd.com.overdrop.free.R;

public final class ActivityIntroLocationAutomaticBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final Button buttonPickManually;

    @NonNull
    public final TextView description;

    /**
     * Receives the views in the same order bind passes them. Reordering only one of the two lists
     * would swap fields of the same type, such as the three Buttons, without any compile error.
     */
    private ActivityIntroLocationAutomaticBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull LottieAnimationView animation, @NonNull Button buttonCancel, @NonNull Button buttonContinue, @NonNull Button buttonPickManually, @NonNull TextView description) {
        this.rootView = rootView;
        this.address = address;
        this.animation = animation;
        this.buttonCancel = buttonCancel;
        this.buttonContinue = buttonContinue;
        this.buttonPickManually = buttonPickManually;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroLocationAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroLocationAutomaticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the new root instead of parent; the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_intro_location_automatic, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroLocationAutomaticBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless the layout's root is a LinearLayout. Any id missing
        // from the layout leaves its field null, since no lookup is checked.
        return new ActivityIntroLocationAutomaticBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.address),
                rootView.findViewById(R.id.animation),
                rootView.findViewById(R.id.button_cancel),
                rootView.findViewById(R.id.button_continue),
                rootView.findViewById(R.id.button_pick_manually),
                rootView.findViewById(R.id.description));
    }
}
