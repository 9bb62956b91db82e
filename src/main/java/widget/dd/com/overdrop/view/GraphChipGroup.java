/*
 * Makes a horizontal row of GraphChip views behave like a single-choice group. onViewAdded tracks
 * each chip in a list and attaches one shared selection callback. When a chip reports being
 * selected, the callback clears the others and reports the selected chip's position to the
 * OnChoiceChangedListener. Any child that is not a GraphChip is rejected, and setTheme passes the
 * theme on to every tracked chip.
 */
package widget.dd.com.overdrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import widget.dd.com.overdrop.theme.themes.Theme;

import java.util.ArrayList;
import java.util.Iterator;

import widget.dd.com.overdrop.free.R;

public final class GraphChipGroup extends LinearLayout {
    private OnChoiceChangedListener onChoiceChangedListener;
    /**
     * Holds the chips in the order they were added as children; the index reported to the listener
     * is a position in this list.
     */
    private final ArrayList<GraphChip> chips = new ArrayList<>();
    private final GraphChip.OnSelectChangedListener chipSelectListener = new GraphChip.OnSelectChangedListener() {
        @Override // widget.dd.com.overdrop.view.GraphChip.OnSelectChangedListener
        public void onSelectChanged(GraphChip graphChip, boolean z) {
            // Deselection events are ignored, so the listener hears of a change only when some
            // chip becomes selected.
            if (z) {
                // Deselect every other chip so only one stays selected.
                Iterator it = GraphChipGroup.this.chips.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    GraphChip chip = (GraphChip) it.next();
                    if (!chip.equals(graphChip)) {
                        chip.setSelected(false);
                    }
                }
                GraphChipGroup.OnChoiceChangedListener onChoiceChangedListener = GraphChipGroup.this.getOnChoiceChangedListener();
                if (onChoiceChangedListener != null) {
                    Iterator it2 = GraphChipGroup.this.chips.iterator();
                    // Finds the first selected chip's position. For example, with chips A, B, C
                    // and B just selected, A and C were cleared above and the loop stops at i = 1.
                    // If no chip reads as selected, i is -1.
                    int i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i = -1;
                            break;
                        } else if (((GraphChip) it2.next()).isSelected()) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    onChoiceChangedListener.onChoiceChanged(i);
                }
            }
        }
    };

    public interface OnChoiceChangedListener {
        void onChoiceChanged(int i);
    }

    public GraphChipGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.widget_spacer));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE and 0 is HORIZONTAL, so the spacer appears only
        // between neighbouring chips in a single row.
        setShowDividers(2);
        setOrientation(0);
    }

    public final OnChoiceChangedListener getOnChoiceChangedListener() {
        return this.onChoiceChangedListener;
    }

    @Override // android.view.ViewGroup
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        if (view instanceof GraphChip) {
            // The first chip added starts out selected.
            if (this.chips.isEmpty()) {
                ((GraphChip) view).setSelected(true);
            }
            this.chips.add((GraphChip) view);
            ((GraphChip) view).setOnSelectChangedListener(this.chipSelectListener);
            return;
        }
        // Only GraphChip children are accepted. super.onViewAdded has already run when this is
        // thrown.
        throw new IllegalArgumentException();
    }

    @Override // android.view.ViewGroup
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        if (view instanceof GraphChip) {
            // This only drops the chip from the list. If it was the selected one, no other chip is
            // selected here and the listener is not called.
            this.chips.remove(view);
            return;
        }
        throw new IllegalArgumentException();
    }

    public final void setOnChoiceChangedListener(OnChoiceChangedListener onChoiceChangedListener) {
        this.onChoiceChangedListener = onChoiceChangedListener;
    }

    public final void setTheme(Theme theme) {
        Iterator<GraphChip> it = this.chips.iterator();
        while (it.hasNext()) {
            it.next().setTheme(theme);
        }
    }
}
