package unnamed;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

/** Reads and writes a view's selected state, text and checked state (ViewProperty's kinds). */
public abstract class ViewAccessors {
    public static Boolean isSelected(View view) {
        return view.isSelected();
    }

    public static void setSelected(View view, Boolean selected) {
        view.setSelected(selected);
    }

    // Only text views carry text and only checkable views a checked state; others read null.
    public static CharSequence getText(View view) {
        return view instanceof TextView ? ((TextView) view).getText() : null;
    }

    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public static Boolean isChecked(View view) {
        return view instanceof Checkable ? ((Checkable) view).isChecked() : null;
    }

    public static void setChecked(View view, Boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }
}
