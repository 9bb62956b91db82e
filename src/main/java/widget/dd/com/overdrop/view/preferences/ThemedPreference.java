/*
 * A Preference subclass with four forwarding constructors and no behaviour of its own. It is not
 * final, and ThemedColorPreference extends it.
 */
package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class ThemedPreference extends Preference {
    public ThemedPreference(Context context) {
        super(context);
    }

    public ThemedPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
