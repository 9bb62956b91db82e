/*
 * Holds the saved locals and progress of a suspended PremiumManager.buildLegend call.
 * invokeSuspend stores the resumed value in result, sets the top bit of label, and calls
 * buildLegend again, passing null for its three arguments and this object as the continuation.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase;

public final class SettingsContinuation extends b81 {
	public Context context;
	public Collection values;
	public String key;
	public SettingsPreferencesDatabase database;
	public List items;
	public Object result;
	public int label;
	public final PremiumManager owner;
	public int count;
	public Iterator iterator;
	public int index;
	public Collection pending;

	public SettingsContinuation(PremiumManager owner, b81 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return owner.buildLegend(null, null, null, this);
	}
}
