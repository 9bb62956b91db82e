/*
 * Horizontal row of ChipView children that behaves as a single choice. When a chip becomes
 * selected, the other chips are deselected and the listener receives the index of the first
 * selected chip. The chips list follows the order in which children are added, and the first chip
 * added starts out selected. Adding a non-chip child, or a chip whose text equals an existing
 * chip's text, throws. Removing a non-chip child also throws.
 */
package widget.dd.com.overdrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import widget.dd.com.overdrop.theme.themes.Theme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import widget.dd.com.overdrop.free.R;

public final class ChoiceChipGroup extends LinearLayoutCompat {

    public interface OnChoiceChangedListener {
        void onChoiceChanged(int position);
    }

    private final ArrayList<ChipView> chips = new ArrayList<>();

    private final ChipView.ChipViewSelectListener chipSelectListener = new ChipView.ChipViewSelectListener() {
        @Override
        public void onSelectChanged(ChipView chipView, boolean selected) {
            // Only selection events are handled; a chip being deselected is ignored here.
            if (selected) {
                for (ChipView cv : chips) {
                    if (!Objects.equals(cv, chipView)) {
                        cv.setSelected(false);
                    }
                }

                OnChoiceChangedListener listener = getOnChoiceChangedListener();

                if (listener != null) {
                    // Scans in insertion order for the first selected chip. For example, with
                    // three chips and the second one selected, the listener receives 1. If no chip
                    // is selected, it receives -1.
                    int position = 0;
                    Iterator<ChipView> it = chips.iterator();

                    while (it.hasNext()) {
                        if (it.next().isSelected()) {
                            listener.onChoiceChanged(position);
                            return;
                        }

                        position++;
                    }

                    listener.onChoiceChanged(-1);
                }
            }
        }
    };

    private OnChoiceChangedListener listener;

    public ChoiceChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDividerDrawable(
                ContextCompat.getDrawable(context, R.drawable.widget_spacer)
        );
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setOrientation(HORIZONTAL);
    }

    public final void setAppearance(Theme appearance) {
        for (ChipView chip : chips) {
            chip.applyAppearance(appearance);
        }
    }

    public final OnChoiceChangedListener getOnChoiceChangedListener() {
        return listener;
    }

    public final void setOnChoiceChangedListener(OnChoiceChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        if (child instanceof ChipView) {
            ArrayList<ChipView> list = chips;

            boolean match = false;

            // The duplicate check runs only when chips already exist. It uses Objects.equals, so
            // two chips whose texts are both null count as duplicates.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                for (ChipView chip : list) {
                    if (Objects.equals(chip.getText(), ((ChipView) child).getText())) {
                        match = true;
                        break;
                    }
                }
            }

            if (!match) {
                // The first chip is marked selected before the group's select listener is attached
                // to it.
                if (chips.isEmpty()) {
                    ((ChipView) child).setSelected(true);
                }
                chips.add((ChipView) child);
                ((ChipView) child).setOnSelectChangedListener(chipSelectListener);

                return;
            }
        }

        // This is reached for a child that is not a ChipView, or for a chip with duplicate text.
        // By then super.onViewAdded has already run.
        throw new IllegalArgumentException();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // super.onViewRemoved has already run before a non-chip child throws here.
        if (!(child instanceof ChipView)) {
            throw new IllegalArgumentException();
        }

        // A chip is removed from the list by equality. Its select listener is not detached.
        chips.remove(child);
    }
}
