/*
 * Mutable holder that pairs a text string with a raw ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class TextListHolder {
    public String text;
    public final ArrayList items = new ArrayList<>();
}
