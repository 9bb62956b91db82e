/*
 * A view property whose kind picks what it binds to: 0 the selected state, 1 the text, and any
 * other value the checked state. Reads, writes and change tests all dispatch on the same kind.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewProperty extends ViewPropertyBase {
  public final int kind;

  public ViewProperty(int intId, Class valueType, int convertTo, int convertFrom, int valueCode) {
    super(intId, valueType, convertTo, convertFrom);

    kind = valueCode;
  }

  @Override
  public final Object getValue(View view) {
    switch (kind) {
      case 0:
        // The kind chosen at construction fixes which of the three accessors every get uses.
        return ViewAccessors.isSelected(view);
      case 1:
        return ViewAccessors.getText(view);
      default:
        return ViewAccessors.isChecked(view);
    }
  }

  @Override
  public final void setValue(View view, Object value) {
    switch (kind) {
      case 0:
        // The value is cast to match the kind, so a value of the wrong type fails with a
        // ClassCastException here.
        ViewAccessors.setSelected(view, (Boolean) value);
        break;
      case 1:
        ViewAccessors.setText(view, (CharSequence) value);
        break;
      default:
        ViewAccessors.setChecked(view, (Boolean) value);
        break;
    }
  }

  @Override
  public final boolean valuesDiffer(Object firstData, Object secondData) {
    switch (kind) {
      case 1:
        // Text kind compares contents, and TextUtils.equals treats two nulls as equal.
        return !TextUtils.equals((CharSequence) firstData, (CharSequence) secondData);
      default:
        // For the boolean kinds, null counts as false, so null and false are not a difference.
        boolean firstBoolean = (firstData != null) ? (boolean) firstData : false;
        boolean secondBoolean = (secondData != null) ? (boolean) secondData : false;

        return firstBoolean != secondBoolean;
    }
  }
}
