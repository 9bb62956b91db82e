/*
 * Checks the product card group's selection and the card's label setters. When two cards are
 * added, the second starts selected with its tick visible. A click moves the selection and reports
 * the clicked index to the listener.
 */
package widget.dd.com.overdrop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widget.dd.com.overdrop.free.R;

@RunWith(RobolectricTestRunner.class)
public class ProductCardGroupTest {

    @Test
    public void secondCardStartsSelectedAndAClickMovesTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null AttributeSet builds the views with default attributes, as constructing them in
        // code rather than inflating XML would.
        ProductCardGroup group = new ProductCardGroup(activity, null);
        ProductCard month = new ProductCard(activity, null);
        ProductCard year = new ProductCard(activity, null);
        group.addView(month);
        group.addView(year);
        assertTrue(year.isSelected());
        assertEquals(View.VISIBLE, year.findViewById(R.id.tick).getVisibility());

        // A one-element array lets the lambda write the reported index. The value -1 means nothing
        // has been reported yet.
        int[] choice = {-1};
        group.setOnChoiceChangedListener(index -> choice[0] = index);
        month.performClick();
        // Index 0 is the first card added, the month card.
        assertEquals(0, choice[0]);
        assertFalse(year.isSelected());

        year.setPrice("$29.99");
        year.setPeriod("year");
        year.setSavings(49);
        // setPeriod prefixes a slash and setSavings wraps the number, so 49 becomes "Save 49%".
        assertEquals("/year", ((TextView) year.findViewById(R.id.period)).getText().toString());
        assertEquals("Save 49%", ((TextView) year.findViewById(R.id.savings)).getText().toString());
    }
}
