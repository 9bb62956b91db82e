/*
 * A PreferenceCategory subclass that adds nothing of its own. Each of its four constructors passes
 * its arguments unchanged to the matching PreferenceCategory constructor, so it groups preferences
 * exactly as the base class does.
 */
package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

public final class ThemedPreferenceCategory extends PreferenceCategory {
    public ThemedPreferenceCategory(Context context) {
        super(context);
    }

    public ThemedPreferenceCategory(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedPreferenceCategory(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedPreferenceCategory(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
