/*
 * A ListPreference whose click opens an EntryListDialog instead of the stock list dialog. onClick
 * passes the dialog the entries, the index of the current value and the title. A tap in the dialog
 * comes back through setSelectedEntry to selectEntryIndex, which saves the chosen value.
 */
package widget.dd.com.overdrop.view.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import fi.EntryListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemedListPreference extends ListPreference {

    public ThemedListPreference(Context context) {
        super(context);
    }

    private final void selectEntryIndex(int i) {
        // Only store the value if the change listener accepts it.
        if (callChangeListener(getEntryValues()[i])) {
            setValueIndex(i);
        }
    }

    public static final void setSelectedEntry(ThemedListPreference themedListPreference, int i) {
        themedListPreference.selectEntryIndex(i);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        CharSequence[] entries = getEntries();
        // findIndexOfValue returns -1 when the value is null or not among the entry values.
        int selectedIndex = findIndexOfValue(getValue());
        Function1<Integer, Unit> entryClickHandler = index -> {
            setSelectedEntry(this, index);
            return Unit.INSTANCE;
        };
        String title = String.valueOf(getTitle());
        new EntryListDialog(entries, selectedIndex, context, entryClickHandler, title).show();
    }

    public ThemedListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedListPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ThemedListPreference(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
