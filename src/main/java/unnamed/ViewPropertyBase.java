/*
 * Describes one view property generically. Subclasses read and write it as Object and decide when
 * two values differ. The base holds its id, value class and two conversion codes, all fixed at
 * construction.
 */
package unnamed;

import android.view.View;

/** A view property: its id, value type and conversions, how to read and write it, and when two values differ. */
public abstract class ViewPropertyBase {
    public final int intId;
    public final Class valueType;
    public final int convertTo;
    public final int convertFrom;

    public ViewPropertyBase(int intId, Class valueType, int convertTo, int convertFrom) {
        this.intId = intId;
        this.valueType = valueType;
        this.convertTo = convertTo;
        this.convertFrom = convertFrom;
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    /**
     * Each subclass defines its own notion of difference for its value type.
     */
    public abstract boolean valuesDiffer(Object first, Object second);
}
