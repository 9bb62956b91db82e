/*
 * Reads the item children of a state-list XML element into the parallel arrays stateSpecs and
 * holders: each item yields a state spec of attribute ids, negated when false, and a holder with
 * an optional dimension or fraction value. The parser must sit on the enclosing element, and both
 * arrays must already be allocated, since inflate reads their length and copies from them.
 * defaultHolder is set for the first item and replaced by each later item with no states.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import widget.dd.com.overdrop.free.R;

public final class StateListParser {
    public int stateCount;
    public SharedHolder defaultHolder;
    public int[][] stateSpecs;
    public SharedHolder[] holders;

    public final void inflate(Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Items are taken only one level below the starting element; more deeply nested items are
        // skipped.
        int depth = parser.getDepth() + 1;
        while (true) {
            int next = parser.next();
            // In XmlPullParser, event 1 is END_DOCUMENT and 3 is END_TAG; an end tag above the
            // item depth closes the enclosing element and ends the loop.
            if (next == 1) {
                return;
            }
            int currentDepth = parser.getDepth();
            if (currentDepth < depth && next == 3) {
                return;
            }
            if (next == 2 && currentDepth <= depth && parser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] itemAttrs = Styleables.STATE_LIST_ITEM;
                TypedArray typedArray = theme == null ? resources.obtainAttributes(attrs, itemAttrs) : theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                TypedValue peekValue = typedArray.peekValue(0);
                StateValue stateValue = null;
                if (peekValue != null) {
                    int type = peekValue.type;
                    // Type 5 is a dimension, converted to whole pixels with the display metrics
                    // and tagged 2; type 6 is a fraction, read with base 1 and tagged 1. Any other
                    // type, or no value at all, leaves stateValue null.
                    if (type == 5) {
                        stateValue = new StateValue(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()), 2);
                    } else if (type == 6) {
                        stateValue = new StateValue(peekValue.getFraction(1.0f, 1.0f), 1);
                    }
                }
                typedArray.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int specLength = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    // widthChange is left out of the spec: for example, widthChange,
                    // state_pressed=true and state_enabled=false give [pressed, -enabled] with
                    // specLength 2.
                    if (attributeNameResource != R.attr.widthChange) {
                        int nextLength = specLength + 1;
                        // States set to false are stored negated.
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[specLength] = attributeNameResource;
                        specLength = nextLength;
                    }
                }
                int[] trimStateSet = StateSet.trimStateSet(stateSpec, specLength);
                SharedHolder holder = new SharedHolder(20, false);
                holder.value = stateValue;
                int count = this.stateCount;
                if (count == 0 || trimStateSet.length == 0) {
                    this.defaultHolder = holder;
                }
                int[][] specs = this.stateSpecs;
                // When full, both arrays grow by 10 slots so they stay parallel; for example,
                // count 10 at capacity 10 grows both to 20.
                if (count >= specs.length) {
                    int newCapacity = count + 10;
                    int[][] newSpecs = new int[newCapacity][];
                    System.arraycopy(specs, 0, newSpecs, 0, count);
                    this.stateSpecs = newSpecs;
                    SharedHolder[] newHolders = new SharedHolder[newCapacity];
                    System.arraycopy(this.holders, 0, newHolders, 0, count);
                    this.holders = newHolders;
                }
                this.stateSpecs[count] = trimStateSet;
                this.holders[count] = holder;
                this.stateCount = count + 1;
            }
        }
    }
}
