package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Colour preference that takes its behaviour from ThemedPreference; the constructors only pass
 * their arguments on.
 */
public final class ThemedColorPreference extends ThemedPreference {
    public ThemedColorPreference(Context context) {
        super(context);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedColorPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
