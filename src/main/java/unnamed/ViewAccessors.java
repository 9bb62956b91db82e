/*
 * Static getters and setters for three view properties, with booleans boxed so they fit a generic
 * value.
 */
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
        // Unboxing a null selected throws NullPointerException.
        view.setSelected(selected);
    }

    public static CharSequence getText(View view) {
        // The view must be a TextView; any other view throws ClassCastException.
        return ((TextView) view).getText();
    }

    public static void setText(View view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    public static Boolean isChecked(View view) {
        // Works on any view that implements Checkable, such as CheckBox; other views throw
        // ClassCastException.
        return ((Checkable) view).isChecked();
    }

    public static void setChecked(View view, Boolean checked) {
        ((Checkable) view).setChecked(checked);
    }
}
