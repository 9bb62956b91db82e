/*
 * Wraps time_picker_dialog, a FrameLayout root holding one TimePicker that is looked up by the
 * timePicker id. inflate builds the tree, bind wraps it, and getRoot() gives the view to place.
 */
package widget.dd.com.overdrop.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.dd.com.overdrop.free.R;

public final class TimePickerDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TimePicker timePicker;

    private TimePickerDialogBinding(@NonNull FrameLayout rootView, @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attaching is done separately below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View rootView) {
        // Fails the cast unless the root is a FrameLayout; the timePicker field is null if the id
        // is absent.
        return new TimePickerDialogBinding((FrameLayout) rootView, rootView.findViewById(R.id.timePicker));
    }
}
