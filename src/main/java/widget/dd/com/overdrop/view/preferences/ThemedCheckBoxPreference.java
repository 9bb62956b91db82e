/*
 * A CheckBoxPreference subclass with no behaviour of its own. Its four constructors pass every
 * argument straight to the matching superclass constructor, so it can be declared in preference
 * XML wherever a CheckBoxPreference can.
 */
package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

public final class ThemedCheckBoxPreference extends CheckBoxPreference {
    public ThemedCheckBoxPreference(Context context) {
        super(context);
    }

    public ThemedCheckBoxPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedCheckBoxPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedCheckBoxPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
